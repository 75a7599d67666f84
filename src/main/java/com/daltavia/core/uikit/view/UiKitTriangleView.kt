/*
 * A View that fills a triangle in one of four orientations with a single colour. Colour, direction
 * and corner radius come from XML attributes in init, after which initView builds the fill Paint.
 * onMeasure caches the measured size, and each onDraw rebuilds the Path from that size and the
 * current direction before drawing. setDirection therefore applies at the next draw, while
 * setPaintColor updates the Paint directly. Neither setter requests a redraw itself, so callers
 * must trigger one.
 */
package com.daltavia.core.uikit.view

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.CornerPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import androidx.annotation.ColorInt
import app.uikit.logger
import app.uikit.utils.DensityUtils
import com.daltavia.core.uikit.R

/**
 * 用于绘制三角形的 View
 *
 * @JvmOverloads 构造函数多个参数的时候，是否需要生成多个构造方法
 */
class UiKitTriangleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : View(context, attrs, defStyle) {

    /** Log Tag */
    private var TAG = UiKitTriangleView::class.java.simpleName

    /** View 颜色 */
    @ColorInt
    private var mColor: Int

    /** View 自身宽度 */
    private var mMeasuredWidth: Int = 0

    /** View 自身高度 */
    private var mMeasuredHeight: Int = 0

    /**
     * 控制 [mPath] 路径
     * 0 - 上顶点；1 - 下顶点；2 - 左顶点；3 - 右顶点
     * */
    private var mDirection: Int

    /** 画笔，针对此画笔对 [mPath] 进行处理 */
    private var mPaint: Paint? = null

    /** 建立对应的 Path 路径 */
    private var mPath: Path? = null

    /** 圆角转换大小 */
    private var mCorner: Float

    /**
     * Attributes are read before initView because the Paint needs mColor and mCorner. The defaults
     * are white, direction 0 (apex at top) and corner 0 (no rounding). recycle releases the
     * TypedArray.
     */
    init {
        val typedArray: TypedArray =
            context.obtainStyledAttributes(attrs, R.styleable.UiKitTriangleView)
        mColor = typedArray.getColor(R.styleable.UiKitTriangleView_uikit_backgroundColor, Color.WHITE)
        mDirection = typedArray.getInt(R.styleable.UiKitTriangleView_uikit_vertex_direction, 0)
        mCorner = typedArray.getFloat(R.styleable.UiKitTriangleView_uikit_corner_path, 0f)
        typedArray.recycle()
        initView()
    }

    /**
     * 设置绘制三角形的方向
     *
     * @param direction 0 - 上顶点；1 - 下顶点；2 - 左顶点；3 - 右顶点
     */
    fun setDirection(direction: Int) {
        mDirection = direction
    }

    /**
     * 设置==>背景颜色
     * */
    fun setPaintColor(@ColorInt color: Int) {
        logger.i(TAG, "setPaintColor :: mPaint = $mPaint")
        mColor = color
        mPaint?.color = mColor
    }

    /**
     * A new Path is built on each call from the cached size. A direction outside 0–3 leaves it
     * empty, so nothing is drawn. Example: width 20, height 10, direction 0 gives points (0,10),
     * (10,0) and (20,10). Integer division puts the apex of a 21-wide view at x=10.
     */
    private fun initPath() {
        mPath = Path()
        mPath?.let {
            when (mDirection) {
                0 -> { // 上顶点
                    it.moveTo(0f, mMeasuredHeight.toFloat()) // 左下顶点
                    it.lineTo((mMeasuredWidth / 2).toFloat(), 0f) // 中间顶点
                    it.lineTo(mMeasuredWidth.toFloat(), mMeasuredHeight.toFloat()) // 右下顶点
                    it.close()
                }
                1 -> { // 下顶点
                    it.moveTo(0f, 0f) // 左上顶点
                    it.lineTo((mMeasuredWidth / 2).toFloat(), mMeasuredHeight.toFloat()) // 下方中间顶点
                    it.lineTo(mMeasuredWidth.toFloat(), 0f) // 右上顶点
                    it.close()
                }
                2 -> { // 左顶点
                    it.moveTo(mMeasuredWidth.toFloat(), 0f) // 右上顶点
                    it.lineTo(0f, (mMeasuredHeight / 2).toFloat()) // 中左顶点
                    it.lineTo(mMeasuredWidth.toFloat(), mMeasuredHeight.toFloat()) // 右下顶点
                    it.close()
                }
                3 -> { // 右顶点
                    it.moveTo(0f, 0f) // 左上顶点
                    it.lineTo(mMeasuredWidth.toFloat(), (mMeasuredHeight / 2).toFloat()) // 中右顶点
                    it.lineTo(0f, mMeasuredHeight.toFloat()) // 左下顶点
                    it.close()
                }
            }
        }
    }

    private fun initView() {
        logger.i(TAG, "initView ::")

        mPaint = Paint()
        mPaint?.let {
            it.isAntiAlias = true
            it.style = Paint.Style.FILL
            // A corner at or below the threshold adds no effect. Above it, a CornerPathEffect
            // rounds the triangle's corners with radius DensityUtils.dpToPx(mCorner).
            if (mCorner > 0.0001) {
                it.pathEffect = CornerPathEffect(DensityUtils.dpToPx(mCorner))
            }
            it.color = mColor
            it.strokeWidth = 10f
        }
    }

    /**
     * EXACTLY keeps the spec size. AT_MOST takes the smaller of the spec and the default from
     * DensityUtils.dpToPx(10f). UNSPECIFIED uses the default. Example: AT_MOST 6 with a default of
     * 30 gives 6.
     */
    private fun measureHeight(heightMeasureSpec: Int): Int {
        val specMode = MeasureSpec.getMode(heightMeasureSpec)
        var specSize = MeasureSpec.getSize(heightMeasureSpec)
        if (specMode != MeasureSpec.EXACTLY) {
            val defaultHeight = DensityUtils.dpToPx(10f).toInt()
            specSize = when (specMode) {
                MeasureSpec.AT_MOST -> defaultHeight.coerceAtMost(specSize)
                else -> defaultHeight
            }
        }
        return specSize
    }

    /**
     * Same rule as measureHeight, but with the default from DensityUtils.dpToPx(20f).
     */
    private fun measureWidth(widthMeasureSpec: Int): Int {
        val specMode = MeasureSpec.getMode(widthMeasureSpec)
        var specSize = MeasureSpec.getSize(widthMeasureSpec)
        if (specMode != MeasureSpec.EXACTLY) {
            val defaultWidth = DensityUtils.dpToPx(20f).toInt()
            specSize = when (specMode) {
                MeasureSpec.AT_MOST -> defaultWidth.coerceAtMost(specSize)
                else -> defaultWidth
            }
        }
        return specSize
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        logger.i(TAG, "onDraw ::")
        // The path is rebuilt here rather than cached, so it always matches the latest measured
        // size and mDirection.
        initPath()
        canvas.drawPath(mPath!!, mPaint!!)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // super.onMeasure runs first, then setMeasuredDimension overrides its result. The
        // mMeasured fields keep the final size for initPath.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        logger.i(TAG, "onMeasure ::")
        mMeasuredWidth = measureWidth(widthMeasureSpec)
        mMeasuredHeight = measureHeight(heightMeasureSpec)
        setMeasuredDimension(mMeasuredWidth, mMeasuredHeight)
    }
}
