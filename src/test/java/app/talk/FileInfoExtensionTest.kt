package app.talk

import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * TALK-ROOM (send a file): the upload's content type is "application/" plus the file name's
 * extension, "*" when there is none.
 */
class FileInfoExtensionTest {

    private fun named(name: String?) = FileInfo().apply { setFilename(name) }

    @Test
    fun extensionIsTheTextAfterTheLastDot() {
        assertEquals("png", named("scan.v2.png").extension)
    }

    @Test
    fun noDotOrNoNameGivesNoExtension() {
        assertEquals("", named("README").extension)
        assertEquals("", named(null).extension)
    }
}
