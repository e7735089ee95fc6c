package app.jpeg;

/**
 * What the segment readers of one image share; handed to each reader as it is made.
 */
public class ReadContext {
    public final ImageState state = new ImageState();
}
