/*
 * Onboarding page that builds its layout through a lazily created RootBinding and returns that
 * binding's rootView as the page view. onAttach keeps the host activity, which onViewCreated then
 * uses to look up the activity's ViewPager2. The pager and binding lookups are held only in
 * locals.
 */
package translate.all.language.translator.cameratranslator.ui.fragments.onboarding;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import app.binding.RootBinding;

import app.view.DeferredTask;

import kotlin.LazyKt;

import kotlin.Lazy;

import translate.all.language.translator.cameratranslator.R;

public final class TranslateCameraFragment extends Fragment {
    public Activity activity;
    /**
     * The same binding instance is returned from both onCreateView and onViewCreated, so the
     * layout is built once.
     */
    public final Lazy lazyBinding = LazyKt.lazy(new DeferredTask(this, 16));

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof Activity) {
            this.activity = (Activity) context;
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater,
                                   ViewGroup container,
                                   Bundle savedInstanceState) {
        return ((RootBinding) this.lazyBinding.getValue()).rootView;
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Activity activity = this.activity;
        // Needs the host to be an Activity; otherwise activity stays null and this line throws
        // NullPointerException.
        ViewPager2 pager = (ViewPager2) activity.findViewById(R.id.viewPager);
        RootBinding layout = (RootBinding) this.lazyBinding.getValue();
    }
}
