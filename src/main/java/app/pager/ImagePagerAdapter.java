/*
 * Feeds an image slider with one page per item of the given list. instantiateItem inflates a slide
 * and fills an optional caption using the adapter's colour, background and alignment. It then
 * loads the item's drawable resource through a shared image loader, built on first use, applying a
 * scale mode, rounded corners and placeholder and error images. The inflated root view is both
 * added to the container and returned as the page key. That is why destroyItem removes that object
 * and isViewFromObject compares it with the view. Touch phases on an image reach the page listener
 * through PagerTouchListener.
 */
package app.pager;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.navigation.c_2;
import androidx.viewpager.widget.PagerAdapter;

import com.squareup.picasso.OkHttp3Downloader;
import com.squareup.picasso.PicassoProvider;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import com.squareup.picasso.Picasso;

import listeners.IndexedClickListener;
import listeners.PageListener;

import items.ImageItem;

import imageloader.CacheAdapter;
import imageloader.ImageDispatcher;
import imageloader.ImageExecutor;
import imageloader.ImageLoader;
import imageloader.ImageRequestCreator;
import imageloader.ImageRequestOptions;

import image.rounded.RoundedTransformation;

import com.squareup.picasso.LruCache;

import translate.all.language.translator.cameratranslator.R;

public final class ImagePagerAdapter extends PagerAdapter {
    public final int backgroundRes;
    public final int cornerRadius;
    public IndexedClickListener clickListener;
    public final int errorImageRes;
    public final List images;
    public final LayoutInflater inflater;
    public long lastActionDuration;
    public long lastActionTime;
    public final int placeholderRes;
    public PageListener pageListener;
    /**
     * Adapter-wide scale mode, checked alongside each item's own scaleMode: 2 means center crop, 3
     * center inside, and 1 only marks scaling as applied. Crop is tested first, so a scaleType of
     * 3 with an item scaleMode of 2 still crops.
     */
    public final int scaleType;
    /**
     * Expected to be "RIGHT" or "CENTER"; any other string aligns the caption left.
     */
    public final String textAlign;
    /**
     * Parsed with Color.parseColor for every page, so a string it cannot parse throws
     * IllegalArgumentException when a page is built, not at construction.
     */
    public final String textColor;

    /**
     * The ints are, in order, corner radius, error image, placeholder, caption background and
     * scale type. The context must be non-null because the inflater is fetched from it
     * immediately.
     */
    public ImagePagerAdapter(Context context, List list, int i, int i2, int i3, int i4, int i5, String str, String str2) {
        Intrinsics.checkNotNullParameter(list, "imageList");
        Intrinsics.checkNotNullParameter(str, "textAlign");
        Intrinsics.checkNotNullParameter(str2, "textColor");
        this.cornerRadius = i;
        this.errorImageRes = i2;
        this.placeholderRes = i3;
        this.backgroundRes = i4;
        this.scaleType = i5;
        this.textAlign = str;
        this.textColor = str2;
        this.images = list;
        Intrinsics.checkNotNull(context);
        this.inflater = (LayoutInflater) context.getSystemService("layout_inflater");
    }

    @Override // androidx.viewpager.widget.PagerAdapter
    public final void destroyItem(ViewGroup viewGroup, int i, Object obj) {
        Intrinsics.checkNotNullParameter(viewGroup, "container");
        Intrinsics.checkNotNullParameter(obj, "object");
        viewGroup.removeView((RelativeLayout) obj);
    }

    @Override // androidx.viewpager.widget.PagerAdapter
    public final int getCount() {
        List images = this.images;
        Intrinsics.checkNotNull(images);
        return images.size();
    }

    @Override // androidx.viewpager.widget.PagerAdapter
    public final Object instantiateItem(ViewGroup container, int position) {
        Intrinsics.checkNotNullParameter(container, "container");
        LayoutInflater layoutInflater = this.inflater;
        Intrinsics.checkNotNull(layoutInflater);
        // Inflated without attaching, so the adapter adds it itself after the image request is set
        // up.
        View view = layoutInflater.inflate(R.layout.dots_slider_layout, container, false);
        AppCompatImageView myImage = view.findViewById(R.id.myImage);
        LinearLayout llTextLayout = view.findViewById(R.id.llTextLayout);
        TextView textView = view.findViewById(R.id.tvText);
        textView.setTextColor(Color.parseColor(this.textColor));
        List images = this.images;
        Intrinsics.checkNotNull(images);
        ImageItem imageItem = (ImageItem) images.get(position);
        if (imageItem.text != null) {
            ImageItem imageItem2 = (ImageItem) images.get(position);
            textView.setText(imageItem2.text);
            llTextLayout.setBackgroundResource(this.backgroundRes);
            String str = this.textAlign;
            Intrinsics.checkNotNullParameter(str, "textAlign");
            boolean areEqual = Intrinsics.areEqual(str, "RIGHT");
            int i = 3;
            // 5, 17 and 3 are Gravity.RIGHT, CENTER and LEFT; the same choice is made again below
            // for the caption row, so the text and the row align alike.
            int i2 = areEqual ? 5 : Intrinsics.areEqual(str, "CENTER") ? 17 : 3;
            textView.setGravity(i2);
            if (Intrinsics.areEqual(str, "RIGHT")) {
                i = 5;
            } else if (Intrinsics.areEqual(str, "CENTER")) {
                i = 17;
            }
            llTextLayout.setGravity(i);
        } else {
            // Items without text hide the caption row but keep its space in the layout.
            llTextLayout.setVisibility(View.INVISIBLE);
        }
        ((ImageItem) images.get(position)).getClass();
        // Lazily create the shared image loader
        if (ImageLoader.instance == null) {
            synchronized (ImageLoader.class) {
                if (ImageLoader.instance == null) {
                    // Building the loader requires the context stored by PicassoProvider; if it is
                    // null, page creation throws IllegalStateException.
                    Context providerContext = PicassoProvider.context;
                    if (providerContext == null) {
                        throw new IllegalStateException("context == null");
                    }
                    Context applicationContext = providerContext.getApplicationContext();
                    OkHttp3Downloader downloader = new OkHttp3Downloader(applicationContext);
                    LruCache diskCache = new LruCache(applicationContext);
                    ImageExecutor imageExecutor = new ImageExecutor();
                    Picasso.RequestTransformer defaultCallback = Picasso.RequestTransformer.IDENTITY;
                    CacheAdapter cacheAdapter = new CacheAdapter(diskCache);
                    ImageDispatcher imageDispatcher = new ImageDispatcher(applicationContext, imageExecutor,
                            ImageLoader.mainHandler, downloader, diskCache, cacheAdapter);
                    ImageLoader.instance = new ImageLoader(applicationContext, imageDispatcher, diskCache,
                            defaultCallback, cacheAdapter);
                }
            }
        }
        ImageLoader instance = ImageLoader.instance;
        Integer num = ((ImageItem) images.get(position)).imageRes;
        // imageRes must be a non-null, non-zero drawable resource; null fails this check and 0
        // throws just below.
        Intrinsics.checkNotNull(num);
        int intValue = num;
        instance.getClass();
        if (intValue == 0) {
            throw new IllegalArgumentException("Resource ID must not be zero.");
        }
        ImageRequestCreator imageRequestBuilder = new ImageRequestCreator(instance, null, intValue);
        ImageRequestOptions imageRequestOptions = imageRequestBuilder.options;
        int i4 = this.scaleType;
        // Example: a scaleType of 0 with an item scaleMode of 3 skips the crop branch and sets
        // centerInside.
        if ((i4 != 0 && i4 == 2) || ((ImageItem) images.get(position)).scaleMode == 2) {
            imageRequestBuilder.scaleApplied = true;
            if (imageRequestOptions.centerInside) {
                throw new IllegalStateException("Center crop can not be used after calling centerInside");
            }
            imageRequestOptions.centerCrop = true;
            imageRequestOptions.centerCropGravity = 17;
        } else if ((i4 != 0 && i4 == 3) || ((ImageItem) images.get(position)).scaleMode == 3) {
            imageRequestBuilder.scaleApplied = true;
            if (imageRequestOptions.centerCrop) {
                throw new IllegalStateException("Center inside can not be used after calling centerCrop");
            }
            imageRequestOptions.centerInside = true;
        } else if ((i4 != 0 && i4 == 1) || ((ImageItem) images.get(position)).scaleMode == 1) {
            imageRequestBuilder.scaleApplied = true;
        }
        // Every page gets the rounded-corner transformation; the list is created on first use with
        // room for two.
        int i5 = this.cornerRadius;
        RoundedTransformation roundedTransformation = new RoundedTransformation(i5);
        imageRequestOptions.getClass();
        if (roundedTransformation.describe() == null) {
            throw new IllegalArgumentException("Transformation key must not be null.");
        }
        if (imageRequestOptions.transformations == null) {
            imageRequestOptions.transformations = new ArrayList<>(2);
        }
        imageRequestOptions.transformations.add(roundedTransformation);
        // A zero placeholder or error resource aborts the page before the load starts, so a
        // misconfigured adapter fails on its first page.
        int i6 = this.placeholderRes;
        if (i6 == 0) {
            throw new IllegalArgumentException("Placeholder image resource invalid.");
        }
        imageRequestBuilder.placeholder = i6;
        int i7 = this.errorImageRes;
        if (i7 == 0) {
            throw new IllegalArgumentException("Error image resource invalid.");
        }
        imageRequestBuilder.error = i7;
        imageRequestBuilder.into(myImage);
        // PagerAdapter expects instantiateItem to add the page to the container itself.
        container.addView(view);
        myImage.setOnClickListener(new c_2(this, position, 4));
        // The touch listener is attached only if a page listener is already set, so pages built
        // earlier never report touches.
        if (this.pageListener != null) {
            myImage.setOnTouchListener(new PagerTouchListener(this, position));
        }
        return view;
    }

    @Override // androidx.viewpager.widget.PagerAdapter
    public final boolean isViewFromObject(View view, Object obj) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(obj, "obj");
        return Intrinsics.areEqual(view, obj);
    }
}
