/*
 * Provides file helpers: recursive deletion, Java object serialization to and from a path, and
 * Bitmap-to-Drawable wrapping. deleteFile renames the root through renameToTemp before clearing
 * it. deleteRecursive then walks the renamed tree.
 */
package app.expression

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.InvalidClassException
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.io.Serializable

// 文件、序列化与图片转换相关的工具方法
object FileUtils {

    @JvmStatic
    fun toDrawable(bitmap: Bitmap?): Drawable {
        return BitmapDrawable(bitmap)
    }

    /**
     * Deletes the given File, this can a File or a
     * directory. If the File is a directory, the directory gets recursively
     * deleted.
     *
     * @param path
     * The path of the file or directory to delete.
     */
    fun deleteFile(path: String): Boolean {
        // Deletes starting at the root, so the top directory is renamed away first.
        return deleteRecursive(path, true)
    }

    /**
     * Returns false when the path does not exist or a plain file directly inside it could not be
     * deleted. A subdirectory's own result is not folded into the return value.
     */
    fun deleteRecursive(path: String, isRoot: Boolean): Boolean {
        var flag = true
        var dir: File? = File(path)
        if (dir!!.exists()) {

            // 如果是根目录：先给文件夹重命名为临时文件夹，再删除
            if (isRoot) {
                // Renaming frees the original path immediately; if the rename fails, deletion
                // continues on the original.
                dir = renameToTemp(dir)
            }

            val files = dir?.listFiles()
            if (files != null) {
                for (file in files) {
                    val subPath = file.path
                    if (file.isDirectory) {
                        // Child directories are not renamed, since isRoot is false.
                        deleteRecursive(subPath, false)
                    } else if (!file.delete()) {
                        flag = false
                    }
                }
            }
        } else {
            flag = false
        }
        // The directory itself is removed only when all its direct files went; a directory that
        // still has entries cannot be deleted anyway.
        if (flag && dir != null) {
            dir.delete()
        }
        return flag
    }

    fun readSerializable(pathName: String?): Serializable? {
        var oin: ObjectInputStream? = null
        var fin: FileInputStream? = null
        try {
            fin = FileInputStream(pathName)
            oin = ObjectInputStream(fin)
            return oin.readObject() as Serializable
        } catch (e: FileNotFoundException) {
            return null
        } catch (e: Exception) {
            e.printStackTrace()
            // An InvalidClassException means the stored object no longer matches its class, so the
            // file is deleted to avoid failing on it again.
            if (e is InvalidClassException) {

                val file = File(pathName)
                if (file.exists()) {
                    file.delete()
                }
            }
            return null
        } finally {
            if (oin != null) {
                try {
                    oin.close()
                } catch (ignore: Exception) {
                }

            }
            if (fin != null) {
                try {
                    fin.close()
                } catch (ignore: Exception) {
                }

            }
        }
    }

    // 重命名为同级目录下的临时文件，失败时返回原文件
    fun renameToTemp(file: File?): File? {
        // Sibling name is "<parent>/<current millis>_tmp"; for a null file the rename is skipped
        // and null is returned.
        val path = file?.parent + "/" + System.currentTimeMillis() + "_" + "tmp"
        val tempFile = File(path)
        return if (file != null && file.renameTo(tempFile)) {
            tempFile
        } else file
    }

    fun writeSerializable(obj: Serializable?, pathName: String?): Boolean {
        var oout: ObjectOutputStream? = null
        var fout: FileOutputStream? = null
        try {
            fout = FileOutputStream(pathName)
            oout = ObjectOutputStream(fout)
            oout.writeObject(obj)
            // Closing here flushes the object data before reporting success; the close in finally
            // then just repeats it.
            oout.close()
            return true
        } catch (ignore: Exception) {
            ignore.printStackTrace()
            return false
        } finally {
            if (oout != null) {
                try {
                    oout.close()
                } catch (ignore: Exception) {
                }

            }
            if (fout != null) {
                try {
                    fout.close()
                } catch (ignore: Exception) {
                }

            }
        }
    }
}
