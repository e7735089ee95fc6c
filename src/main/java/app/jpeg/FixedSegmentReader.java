/*
 * Keeps a segment's type, count and order plus the shared context; read consumes nothing and only
 * clears buf.
 */
package app.jpeg;

public class FixedSegmentReader extends ImageReader<ReadContext> {
    int type, count, order;
    byte[] bytes = new byte[2];

    public FixedSegmentReader(int type, int count, int order, ReadContext context) {
        this.type = type;
        this.count = count;
        this.order = order;
        this.context = context;
    }

    @Override
    public void read() {
        buf = null;
    }

}
