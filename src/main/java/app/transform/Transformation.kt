package app.transform

import android.graphics.Bitmap
import view.size.Size2

/**
 * Subclasses only supply a key and the work; identity comes from the key.
 */
abstract class Transformation {

    /**
     * Key identifying this transformation; transformations with equal keys are equal.
     */
    abstract val cacheKey: String

    /**
     * Apply the transformation to [source] and return the result.
     */
    abstract suspend fun transform(source: Bitmap, size: Size2): Bitmap

    /**
     * Equality rests on cacheKey alone, so two different subclasses with the same key compare
     * equal.
     */
    override fun equals(other: Any?): Boolean {
        return this === other || other is Transformation && cacheKey == other.cacheKey
    }

    /**
     * Hashes the same key that equals compares, keeping equal objects in the same hash bucket.
     */
    override fun hashCode(): Int {
        return cacheKey.hashCode()
    }

    override fun toString(): String {
        return "Transformation(cacheKey=$cacheKey)"
    }
}
