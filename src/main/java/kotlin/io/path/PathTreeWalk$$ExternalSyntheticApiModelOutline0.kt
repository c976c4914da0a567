/*
 * Static factories for java.nio.file exceptions that build filesystem, missing-file and loop
 * errors from file names and a reason, plus access to PackageManager.TRUST_ALL as a nullable list.
 * Each method only forwards its arguments and keeps no state.
 */
package kotlin.io.path

import android.content.pm.PackageManager
import java.nio.file.FileSystemException
import java.nio.file.FileSystemLoopException
import java.nio.file.NoSuchFileException

object `PathTreeWalk$$ExternalSyntheticApiModelOutline0` {

    @JvmStatic
    fun m_4() {
    }

    @JvmStatic
    fun `m$1`() {
    }

    @JvmStatic
    fun `m$2`() {
    }

    @JvmStatic
    fun m(file: String?, otherFile: String?, reason: String?): FileSystemException = FileSystemException(file, otherFile, reason)

    @JvmStatic
    fun m_3(file: String?, otherFile: String?, reason: String?): NoSuchFileException = NoSuchFileException(file, otherFile, reason)

    @JvmStatic
    fun m_2(file: String?): FileSystemLoopException = FileSystemLoopException(file)

    @JvmStatic
    fun m(): List<*>? = PackageManager.TRUST_ALL

    /**
     * Sets only the file name, so the other file and the reason stay null.
     */
    @JvmStatic
    fun m(file: String?): FileSystemException = FileSystemException(file)
}
