/*
 * Builds a row of ImageViews that spells out an integer with digit drawables from either the white
 * set or the other set, placing the image stored at index 10 in front of the digits.
 */
package gift.number.image

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import app.log2.Log2
import app.util.android.dpToPx
import com.obdavex.business.gift.common.R

object GiftNumberToImageUtils {

    /**
     * Shared lookup table refilled on every call: index i holds the drawable for digit i and index
     * 10 holds the extra image.
     */
    var numberImages = ArrayList<Int>()

    /**
     * [number] 输入数字
     * [context] 上下文
     */
    fun createNumberImages(number: Int, context: Context, imageType: ImageType, size: Int): ArrayList<ImageView> {
        // The table is cleared before filling so it holds exactly 11 entries for the chosen set;
        // without the clear, entries would pile up and indices 0 to 10 would keep pointing at the
        // first set loaded.
        numberImages.clear()
        if (imageType == ImageType.WHITE) {
            numberImages.add(R.drawable.gift_icon_number0)
            numberImages.add(R.drawable.gift_icon_number1)
            numberImages.add(R.drawable.gift_icon_number2)
            numberImages.add(R.drawable.gift_icon_number3)
            numberImages.add(R.drawable.gift_icon_number4)
            numberImages.add(R.drawable.gift_icon_number5)
            numberImages.add(R.drawable.gift_icon_number6)
            numberImages.add(R.drawable.gift_icon_number7)
            numberImages.add(R.drawable.gift_icon_number8)
            numberImages.add(R.drawable.gift_icon_number9)
            numberImages.add(R.drawable.gift_icon_numberx)

        } else {
            numberImages.add(R.drawable.gift_icon_number_0)
            numberImages.add(R.drawable.gift_icon_number_1)
            numberImages.add(R.drawable.gift_icon_number_2)
            numberImages.add(R.drawable.gift_icon_number_3)
            numberImages.add(R.drawable.gift_icon_number_4)
            numberImages.add(R.drawable.gift_icon_number_5)
            numberImages.add(R.drawable.gift_icon_number_6)
            numberImages.add(R.drawable.gift_icon_number_7)
            numberImages.add(R.drawable.gift_icon_number_8)
            numberImages.add(R.drawable.gift_icon_number_9)
            numberImages.add(R.drawable.gift_icon_number_x)
        }
        val imageList = ArrayList<ImageView>()
        val numberStr = "$number"
        val charArray = numberStr.toCharArray()
        // A size of 0 falls back to 15, and each image is size dp wide and 1.5 times that tall, so
        // 15 gives 15 by 22.5 dp.
        val imageSize = if (size == 0) 15 else size
        Log2.d("GiftNumberToImageUtils", " imageList  ${numberImages.size}    $number    ${charArray.size} ")

        charArray.forEach { ch ->
            val layoutParams = ViewGroup.LayoutParams(dpToPx(imageSize), dpToPx(1.5f * imageSize))
            val image = ImageView(context).apply {
                this.layoutParams = layoutParams
                // Each character must be a digit; for a negative number the '-' cannot be parsed
                // and toInt throws NumberFormatException.
                val index = ch.toString().toInt()
                setImageResource(numberImages[index])
            }
            imageList.add(image)
        }
        val xImage = ImageView(context).apply {
            layoutParams = ViewGroup.LayoutParams(dpToPx(imageSize), dpToPx(1.5f * imageSize))
            setImageResource(numberImages[10])
        }
        // The image is inserted at position 0 so it comes before the digits, so 25 yields
        // [index-10 image, 2, 5].
        imageList.add(0, xImage)
        return imageList
    }

    /**
     * WHITE selects the first drawable set, and any other value, here YELLOW, selects the
     * underscore-named set.
     */
    enum class ImageType {
        WHITE, YELLOW
    }
}
