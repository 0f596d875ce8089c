/*
 * Packs unrelated roles into one object whose owner, source and holder fields each method casts
 * differently, so a method works only when those fields hold the types it casts to; otherwise a
 * ClassCastException or NullPointerException follows. Types 3, 4 and 5 read image data from a byte
 * buffer, a rewindable stream or a file descriptor for header parsing and bitmap decoding. A
 * four-field instance transcodes drawables, and an Activity-based instance builds, shows and
 * dismisses a delete-confirmation dialog. Other instances serve as an ad load listener, a builder
 * for a SchedulerConfig.ConfigValue, or holders for mask animations and dependency-injection
 * state.
 */
package app.ui;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.ParcelFileDescriptor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBindings;

import com.bumptech.glide.load.ImageHeaderParser;
import com.google.sdk_bmik.AdLoadListener;
import com.google.sdk_bmik.AppLogger;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.jvm.functions.Function0;

import listener.AdsLoadFailListener;
import com.airbnb.lottie.model.animatable.AnimatableIntegerValue;
import com.airbnb.lottie.model.animatable.AnimatableShapeValue;
import com.airbnb.lottie.animation.keyframe.ShapeKeyframeAnimation;
import app.binding.ContentBinding;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;
import kotlin.jvm.internal.Intrinsics;
import com.bumptech.glide.util.Preconditions;
import app.core.ResponseHolder;
import org.koin.core.Koin;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.load.ImageHeaderParserUtils;
import com.bumptech.glide.util.ByteBufferUtil;
import java.io.InputStream;
import app.util.DismissListener;
import com.airbnb.lottie.model.content.Mask;
import org.koin.core.logger.Logger;
import org.koin.core.parameter.ParametersHolder;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.data.InputStreamRewinder;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig.ConfigValue;
import org.koin.core.scope.Scope;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;
import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;

/**
 * Holder shared by several unrelated features; {@code type} selects which one an instance serves.
 */
public final class TypedHolder
implements AdLoadListener,
ResourceTranscoder {
    /**
     * Untyped slots whose meaning depends on the constructor used; each constructor and method
     * states the types it expects here.
     */
    public Object owner;
    public Object source;
    public Object holder;
    /**
     * Branch selector read by decodeBitmap, parseImageType and createDialog; elsewhere it only
     * records which constructor ran.
     */
    public int type;

    /**
     * Type 10 leaves all three slots null, so build throws until owner, source and holder are
     * assigned the delta, the maximum delay and the flag set.
     */
    public TypedHolder() {
        this.type = 10;
    }

    /**
     * Collects the name of each missing property into one message: with only source set, owner and
     * holder add " delta" and " flags", giving "Missing required properties: delta flags".
     */
    public final ConfigValue build() {
        String missing = "";
        if ((Long)this.owner == null) {
            missing = " delta";
        }
        if ((Long)this.source == null) {
            missing = missing.concat(" maxAllowedDelay");
        }
        if ((Set)this.holder == null) {
            missing = Intrinsics.stringPlus(missing, " flags");
        }
        if (missing.isEmpty() ^ true) {
            throw new IllegalStateException("Missing required properties:".concat(missing));
        } else {
            return ConfigValue.builder().setDelta((Long)this.owner).setMaxAllowedDelay((Long)this.source).setFlags((Set)this.holder).build();
        }
    }

    /**
     * Decodes from the same data that parseImageType reads. Type 3 rewinds the byte buffer and
     * decodes it as a stream, type 4 rewinds the wrapped stream, and every other type decodes from
     * the file descriptor kept in holder.
     */
    public final Bitmap decodeBitmap(BitmapFactory.Options options) throws IOException {
        switch (this.type) {
            case 3: {
                ByteBuffer buffer = ByteBufferUtil.rewind((ByteBuffer)this.source);
                return BitmapFactory.decodeStream(ByteBufferUtil.toStream(buffer), null, options);
            }
            case 4: {
                RecyclableBufferedInputStream stream = (RecyclableBufferedInputStream)((InputStreamRewinder)this.source).rewindAndGet();
                // reset returns the buffered stream to its marked position, so bytes consumed
                // earlier do not shift where decoding begins.
                stream.reset();
                return BitmapFactory.decodeStream(stream, null, options);
            }
            default:
                return BitmapFactory.decodeFileDescriptor(((ParcelFileDescriptorRewinder)this.holder).rewindAndGet().getFileDescriptor(), null, options);
        }
    }

    /**
     * Does nothing when no dialog has been created or it is already hidden; the dialog stays in
     * holder, so showDialog can show it again.
     */
    public final void dismissDialog() {
        Dialog dialog = (Dialog)this.holder;
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Asks the parser list in owner for the image type, taking the data from the source that
     * decodeBitmap uses for the same type; a null rewound buffer in type 3 gives UNKNOWN without
     * consulting the parsers.
     */
    public final ImageHeaderParser.ImageType parseImageType() throws IOException {
        switch (this.type) {
            case 3: {
                List parsers = (List)this.owner;
                ByteBuffer buffer = ByteBufferUtil.rewind((ByteBuffer)this.source);
                if (buffer == null) {
                    return ImageHeaderParser.ImageType.UNKNOWN;
                }
                return ImageHeaderParserUtils.getType(parsers, buffer);
            }
            case 4: {
                List parsers = (List)this.owner;
                RecyclableBufferedInputStream stream = (RecyclableBufferedInputStream)((InputStreamRewinder)this.source).rewindAndGet();
                stream.reset();
                return ImageHeaderParserUtils.getType(parsers, stream, (ArrayPool)this.holder);
            }
            // Type 5 stores the pool in source and the rewinder in holder, the reverse of type 4,
            // so the slots are read crosswise here.
            default: {
                List parsers = (List)this.owner;
                ParcelFileDescriptorRewinder rewinder = (ParcelFileDescriptorRewinder)this.holder;
                ArrayPool pool = (ArrayPool)this.source;
                return ImageHeaderParserUtils.getType(parsers, rewinder, pool);
            }
        }
    }

    /**
     * Builds, without showing it, a dialog around the given layout on the Activity in owner. Type
     * 16 makes it non-cancelable and all other types make it cancelable. Every dialog gets a
     * transparent background, full width with wrap-content height (-1, -2) and centered gravity
     * (17).
     */
    public final Dialog createDialog(ConstraintLayout constraintLayout) {
        Dialog dialog;
        Window window;
        switch (this.type) {
            case 16: {
                dialog = new Dialog((Activity)this.owner);
                dialog.setContentView(constraintLayout);
                dialog.setCancelable(false);
                window = dialog.getWindow();
                if (window != null) {
                    window.setBackgroundDrawable(new ColorDrawable(0));
                }
                if ((window = dialog.getWindow()) != null) {
                    window.setLayout(-1, -2);
                }
                if ((window = dialog.getWindow()) != null) {
                    window.setGravity(17);
                }
                break;
            }
            default: {
                dialog = new Dialog((Activity)this.owner);
                dialog.setContentView(constraintLayout);
                dialog.setCancelable(true);
                window = dialog.getWindow();
                if (window != null) {
                    window.setBackgroundDrawable(new ColorDrawable(0));
                }
                if ((window = dialog.getWindow()) != null) {
                    window.setLayout(-1, -2);
                }
                if ((window = dialog.getWindow()) != null) {
                    window.setGravity(17);
                }
            }
        }
        return dialog;
    }

    /**
     * Inflates the delete layout and looks up each child view in order. On success it stores a
     * ContentBinding in source, wires confirm and cancel clicks to the two functions, and labels
     * the dialog with the name, so "photo.jpg" becomes "Delete photo.jpg".
     */
    public final void bindDeleteDialog(Function0 onConfirm, Function0 onCancel, String name) {
        View view = LayoutInflater.from((Activity)this.owner).inflate(2131558497, null, false);
        // id always holds the view currently being looked up, so when a lookup fails the exception
        // below names exactly that view.
        int id = 2131362037;
        TextView cancelText = (TextView)ViewBindings.findChildViewById(view, 2131362037);
        if (cancelText != null) {
            id = 2131362038;
            TextView confirmText = (TextView)ViewBindings.findChildViewById(view, 2131362038);
            if (confirmText != null) {
                id = 2131362348;
                Guideline startGuideline = (Guideline)ViewBindings.findChildViewById(view, 2131362348);
                if (startGuideline != null) {
                    id = 2131362351;
                    Guideline endGuideline = (Guideline)ViewBindings.findChildViewById(view, 2131362351);
                    if (endGuideline != null) {
                        id = 2131362365;
                        TextView messageText = (TextView)ViewBindings.findChildViewById(view, 2131362365);
                        if (messageText != null) {
                            id = 2131363208;
                            TextView labelText = (TextView)ViewBindings.findChildViewById(view, 2131363208);
                            if (labelText != null) {
                                this.source = new ContentBinding((ConstraintLayout)view, cancelText, confirmText, startGuideline, endGuideline, messageText, labelText);
                                confirmText.setOnClickListener(new FunctionClickListener(0, onConfirm));
                                cancelText.setOnClickListener(new FunctionClickListener(1, onCancel));
                                ContentBinding binding = (ContentBinding)this.source;
                                if (binding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("removeAdsDialogBinding");
                                    throw null;
                                }
                                ((TextView)binding.imageView).setText("Delete ".concat(name));
                                // The dismiss listener is attached only if a dialog already sits
                                // in holder; a dialog that showDialog creates later gets none from
                                // this call.
                                Dialog dialog = (Dialog)this.holder;
                                if (dialog != null) {
                                    dialog.setOnDismissListener(new DismissListener(0, onCancel));
                                }
                                return;
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a child view is missing; id is the first ID not found.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Creates the dialog on the first call from the binding's root, then shows it unless it is
     * already visible; later calls reuse the same dialog. bindDeleteDialog must run first, or an
     * UninitializedPropertyAccessException is thrown.
     */
    public final void showDialog() {
        if ((Dialog)this.holder == null) {
            ContentBinding binding = (ContentBinding)this.source;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("removeAdsDialogBinding");
                throw null;
            }
            ConstraintLayout root = binding.getConstraintRoot();
            Intrinsics.checkNotNullExpressionValue(root, "removeAdsDialogBinding.root");
            this.holder = this.createDialog(root);
        }
        Dialog dialog = (Dialog)this.holder;
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    /**
     * Expects a BitmapPool in owner, a bitmap transcoder in source and a GIF transcoder in holder.
     * A BitmapDrawable's bitmap is wrapped in a pooled BitmapResource before transcoding, a
     * GifDrawable resource is passed on unchanged, and any other drawable gives null.
     */
    @Override
    public final Resource transcode(Resource resource, Options options) {
        Drawable drawable = (Drawable)resource.get();
        if (drawable instanceof BitmapDrawable) {
            resource = BitmapResource.obtain(((BitmapDrawable)drawable).getBitmap(), (BitmapPool)this.owner);
            resource = ((ResourceTranscoder)this.source).transcode(resource, options);
        } else {
            if (!(drawable instanceof GifDrawable)) {
                return null;
            }
            resource = ((ResourceTranscoder)this.holder).transcode(resource, options);
        }
        return resource;
    }

    /**
     * Both branches store the activity in owner; kind selects the dialog style used by
     * createDialog, and 16 makes it non-cancelable.
     */
    public TypedHolder(Activity activity, int kind) {
        this.type = kind;
        if (kind != 17) {
            Intrinsics.checkNotNullParameter(activity, "activity");
            this.owner = activity;
            return;
        }
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.owner = activity;
    }

    /**
     * Fills the three slots by position, as needed by transcode or the ad listener callbacks.
     */
    public TypedHolder(Object first, int kind, Object second, Object third) {
        this.type = kind;
        this.owner = first;
        this.source = second;
        this.holder = third;
    }

    /**
     * Type 14 keeps the Koin instance in owner, a ConcurrentHashMap in source and a HashMap in
     * holder; nothing here reads them back.
     */
    public TypedHolder(Koin koin) {
        this.type = 14;
        Intrinsics.checkNotNullParameter(koin, "_koin");
        this.owner = koin;
        this.source = new ConcurrentHashMap<>();
        this.holder = new HashMap<>();
    }

    /**
     * Hides the view in owner if there is one, logs the failure, then invokes the Function0 in
     * source, which must be non-null.
     */
    @Override
    public void onAdFailedToLoad(boolean cached) {
        View view = (View)this.owner;
        if (view != null) {
            view.setVisibility(View.GONE);
        }
        AppLogger.logError("IkmWidgetAdView onAdBannerFailed");
        ((Function0)this.source).invoke();
    }

    /**
     * Hides the owner view on success as well, then notifies the listener in holder if one is set.
     */
    @Override
    public void onAdLoaded(boolean cached) {
        View view = (View)this.owner;
        if (view != null) {
            view.setVisibility(View.GONE);
        }
        AdsLoadFailListener listener = (AdsLoadFailListener)this.holder;
        if (listener != null) {
            listener.onAdsLoaded();
        }
    }

    /**
     * Type 13: logger and scope must be non-null, while parameters may be null, as the
     * two-argument constructor passes.
     */
    public TypedHolder(Logger logger, Scope scope, ParametersHolder parameters) {
        this.type = 13;
        Intrinsics.checkNotNullParameter(logger, "logger");
        Intrinsics.checkNotNullParameter(scope, "scope");
        this.owner = logger;
        this.source = scope;
        this.holder = parameters;
    }

    // Adapter name with spaces replaced, limited to 50 characters.
    public TypedHolder(int variant) {
        // "AdMob" has no spaces and 5 characters, so owner gets it unchanged; source and holder
        // get two version strings.
        this.type = 7;
        String name = "AdMob".replace(" ", "_");
        this.owner = name.length() > 50 ? name.substring(0, 50) : name;
        this.source = "9.6.0";
        this.holder = "9.6.0.0";
    }

    /**
     * Type 0 keeps the masks in holder and builds two lists parallel to them. owner gets a
     * ShapeKeyframeAnimation for each mask path and source gets an opacity animation for each
     * mask, so index i in either list belongs to mask i.
     */
    public TypedHolder(List list) {
        int index;
        this.type = 0;
        this.holder = list;
        this.owner = new ArrayList<>(list.size());
        this.source = new ArrayList<>(list.size());
        for (index = 0; index < list.size(); ++index) {
            List shapeAnimations = (List)this.owner;
            AnimatableShapeValue path = ((Mask)list.get(index)).getMaskPath();
            shapeAnimations.add(new ShapeKeyframeAnimation((List)path.getKeyframes()));
            AnimatableIntegerValue opacity = ((Mask)list.get(index)).getOpacity();
            ((List)this.source).add(opacity.createAnimation());
        }
    }

    public TypedHolder(Logger logger, Scope scope) {
        this(logger, scope, null);
    }

    /**
     * Type 3 stores the buffer in source, the parsers in owner and the pool in holder.
     */
    public TypedHolder(ArrayPool pool, ByteBuffer byteBuffer, List list) {
        this.type = 3;
        this.source = byteBuffer;
        this.owner = list;
        this.holder = pool;
    }

    /**
     * Type 4 requires a non-null pool and list and wraps the stream in an InputStreamRewinder that
     * shares the pool, so parseImageType and decodeBitmap can both reread it from the start.
     */
    public TypedHolder(ArrayPool pool, InputStream stream, List list) {
        this.type = 4;
        Preconditions.checkNotNull(pool);
        this.holder = pool;
        Preconditions.checkNotNull(list);
        this.owner = list;
        this.source = new InputStreamRewinder(stream, pool);
    }

    /**
     * Type 5 wraps the descriptor in a ParcelFileDescriptorRewinder kept in holder, with the pool
     * in source.
     */
    public TypedHolder(ParcelFileDescriptor parcelFileDescriptor, List list, ArrayPool pool) {
        this.type = 5;
        Preconditions.checkNotNull(pool);
        this.source = pool;
        Preconditions.checkNotNull(list);
        this.owner = list;
        this.holder = new ParcelFileDescriptorRewinder(parcelFileDescriptor);
    }
}
