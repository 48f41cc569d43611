/*
 * Draws the assigned image through a BitmapShader inside a shape that subclasses supply via
 * createShape, inset by bgWidth plus one pixel and the padding. Each setImage path ends in
 * setImageDrawable, which stores the drawable and tries to build the shader at once; if the view
 * has no usable size yet, onLayout builds it later through ensureShaderCreated. createShader
 * rasterizes the drawable into a bitmap the size of the inner area and wraps the shader in
 * shapeDrawable, which getDrawable returns. onDraw here paints only the background; the paints and
 * widths are protected state prepared for subclasses.
 */
package com.c4197.syvitec.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.Shape;
import android.util.AttributeSet;

import com.c4197.syvitec.utils.DrawableBitmapUtils;

/**
 * 用于绘制Shader的imageview
 */
public abstract class ShaderImageView extends RatioColorFilterImageView{

    /**
     * Stays null until createShader finds a positive inner area; ensureShaderCreated treats null
     * as "still to build".
     */
    private BitmapShader shader;
    private Drawable drawable;
    /** Shader的平铺方式 */
    private Shader.TileMode tileModeX, tileModeY;

    /**
     * Null until the first successful createShader, so getDrawable returns null before then.
     */
    protected ShapeDrawable shapeDrawable;
    protected Shape shape;
    
    /** 默认边框颜色 */
    protected int borderColor = 0xff000000;
    /** 默认边框宽度 */
    protected int borderWidth = 2;
    /** 默认背景颜色 */
    protected int bgColor = 0xff000000;
    /** 默认背景宽度 */
    protected int bgWidth = 2;

    protected Paint borderPaint;
    protected Paint bgPaint;
   
    private int imageResId;

    public ShaderImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Paints are created here, not in the constructor, so subclass constructors can set
        // borderColor and bgColor first and have them picked up; the color setters need this to
        // have run.
        init();
    }

    private void init() {
    	 this.tileModeX = Shader.TileMode.MIRROR;
         this.tileModeY = Shader.TileMode.MIRROR;
         borderPaint = new Paint();
         borderPaint.setAntiAlias(true);
         borderPaint.setColor(borderColor);
         bgPaint = new Paint();
         bgPaint.setAntiAlias(true);
         bgPaint.setColor(bgColor);
    }

    /**
     * 设置ImageView的图片 如果当前View的宽高确定 那么将立刻创建Shader
     *
     * @param drawable
     *            设置的图片
     */
    @Override
    public void setImageDrawable(Drawable drawable) {
        // Null is ignored, so the previous image and shader stay in place.
        if (drawable == null) {
            return;
        }
        // A direct drawable has no resource id; setImageResource stores its id only after this
        // call, so the order there matters.
        imageResId = 0;
        this.drawable = drawable;
        createShader();
        invalidate();
    }

    @Override
    public Drawable getDrawable() {
        // Returns the shaped shader drawable, not the drawable that was passed in.
        return this.shapeDrawable;
    }
    
    /**
     * 设置ImageView的图片 如果当前View的宽高确定 那么将立刻创建Shader
     *
     * @param imageResId
     *            设置的图片资源id
     */
    @Override
    public void setImageResource(int imageResId) {
        // Repeating the same id is skipped, so the image is not rebuilt.
        if (this.imageResId != imageResId) {
        	setImageDrawable(getResources().getDrawable(imageResId));
        	this.imageResId = imageResId;
        }
    }

    public int getImageResource() {
    	return this.imageResId;
    }
    
    @Override
    public void setImageBitmap(Bitmap bm) {
    	// Cleared here too, although setImageDrawable clears it again.
    	imageResId = 0;
        setImageDrawable(new BitmapDrawable(getResources(), bm));
    }

    /**
     * 设置该view中Shape的边框颜色，默认为黑色，最好和drawable中的边框颜色一致
     *
     * @param borderColor
     *            要设置的边框颜色
     */
    public void setBorderColor(int borderColor) {
        if (borderColor == this.borderColor) {
            return;
        }
        this.borderColor = borderColor;
        // Alpha is forced to full, e.g. 0x00FF0000 becomes 0xFFFF0000; the equality test above
        // compares the raw argument, before this step.
        this.borderColor |= 0xFF000000;
        this.borderPaint.setColor(this.borderColor);
        invalidate();
    }

    /**
     * 设置该view中Shape的暗边边框宽度，默认为2
     *
     * @param borderWidth
     *            要设置的边框宽度
     */
    public void setBorderWidth(int borderWidth) {
        this.borderWidth = borderWidth;
        invalidate();
    }

    /**
     * 设置该view中Shape的亮边边框颜色，默认为黑色，最好和drawable中的边框颜色一致
     *
     * @param bgColor
     *            要设置的边框颜色
     */
    public void setBgColor(int bgColor) {
        if (this.bgColor == bgColor) {
			return;
		}
        this.bgColor = bgColor;
        this.bgColor |= 0xFF000000;
        this.bgPaint.setColor(this.bgColor);
        invalidate();
    }

    /**
     * 设置该view中Shape的亮边边框宽度，默认为2
     *
     * @param bgWidth
     *            要设置的边框宽度
     */
    public void setBgWidth(int bgWidth) {
        this.bgWidth = bgWidth;
        invalidate();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Retries shader creation now that the size is known, covering images set before the first
        // layout.
        ensureShaderCreated();
    }

    /**
     * 确保在宽高确定的情况下 创建Shader
     */
    private void ensureShaderCreated() {
        if (shader == null) {
            // Skipped in the layout editor preview.
            if (isInEditMode()) {
                return;
            }
            if (drawable == null) {
            	return;
            }
            createShader();
        }
    }

    /**
     * 创建Shader
     */
    @SuppressWarnings("deprecation")
	private void createShader() {
        // One pixel plus bgWidth is taken from each side: width 100, bgWidth 2 and no padding give
        // 100 - 2 - 4 = 94.
        final int bitmapWidth = getWidth() - 2 - bgWidth * 2
        		- getPaddingLeft() - getPaddingRight();
        final int bitmapHeight = getHeight() - 2 - bgWidth * 2
        		- getPaddingTop() - getPaddingBottom();
        // Too small a view leaves shader null so a later layout can try again.
        if (bitmapWidth <= 0 || bitmapHeight <= 0) {
            return;
        }

        final Bitmap bitmap = Bitmap.createBitmap(bitmapWidth, 
        		bitmapHeight,
                DrawableBitmapUtils.getBitmapConfig(drawable));
        final Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
        drawable.draw(canvas);

        shader = new BitmapShader(bitmap, this.tileModeX, this.tileModeY);

        createShape();
        shapeDrawable = new ShapeDrawable(shape);
        shapeDrawable.getPaint().setShader(shader);
        // The same insets as the bitmap: for width 100 and bgWidth 2, left 3 and right 97 span
        // exactly 94 pixels.
        shapeDrawable.setBounds(1 + bgWidth + getPaddingLeft(), 
        		bgWidth + 1 + getPaddingTop(), 
        		getWidth() - 1 - bgWidth - getPaddingRight(),
        		getHeight() - 1 - bgWidth - getPaddingBottom());
    }

    protected abstract void createShape();
    
    /**
     * 水平方向像素的填充方式
     */
    public void setTileMode_X(Shader.TileMode tileModeX) {
        // The tile mode is read only when createShader builds the shader, so this affects the next
        // shader built.
        this.tileModeX = tileModeX;
        invalidate();
    }

    /**
     * 垂直方向像素的填充方式
     */
    public void setTileMode_Y(Shader.TileMode tileModeY) {
        this.tileModeY = tileModeY;
        invalidate();
    }

    /**
     * 设置水平和垂直方向上像素的填充方式
     */
    public void setTileMode_XY(Shader.TileMode tileModeX, Shader.TileMode tileModeY) {
        this.tileModeX = tileModeX;
        this.tileModeY = tileModeY;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
    	//Always draw background
    	if (getBackground() != null) {
			// The background is stretched over the whole view each frame, ignoring padding and
			// insets.
			getBackground().setBounds(0, 0, getWidth(), getHeight());
			getBackground().draw(canvas);
		}
    }

    @Override
    public void refreshDrawableState() {
        super.refreshDrawableState();
        invalidate();
    }

}
