package app.storage

import android.os.Environment
import android.os.StatFs

object StorageUtils {
    /** Free space of the internal storage (the data partition) in MB. */
    @JvmStatic
    fun freeSpaceMb(): Long = StatFs(Environment.getDataDirectory().path).availableBytes / (1024 * 1024)
}
