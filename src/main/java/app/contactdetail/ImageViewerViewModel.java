/*
 * Declares no methods, so it serves only as a marker type.
 */
package app.contactdetail;

public interface ImageViewerViewModel {
}
