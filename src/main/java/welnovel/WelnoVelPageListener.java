/*
 * Keeps the activity's header in step with the page selected in its view pager. When the
 * select-all icon is visible, a page change first ends selection: arriving at page 1 turns off the
 * favourites view model's selection mode, clears its adapter and refreshes its views, and arriving
 * anywhere else does the same for history. The select-all, share and delete icons are then hidden.
 * Finally, page 0 shows the first icon, hides the second, sets both tab text colours and one title
 * string, while page 1 does the reverse with another title; other positions leave these views as
 * they are.
 */
package welnovel;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import app.binding.WelnoVelBinding;

import dic.input.DictionaryViewModel;

import translate.all.language.translator.cameratranslator.dic.fav.WelnoVelActivity;
import translate.all.language.translator.cameratranslator.dic.fav.fragmnts.FavFragment;
import translate.all.language.translator.cameratranslator.dic.fav.fragmnts.HistoryFragment;

public final class WelnoVelPageListener implements ViewPager.OnPageChangeListener {

    public final WelnoVelActivity activity;

    public WelnoVelPageListener(WelnoVelActivity activity) {
        this.activity = activity;
    }


    /**
     * Left empty: nothing here reacts to scroll state.
     */
    @Override
    public final void onPageScrollStateChanged(int state) {
    }

    /**
     * Left empty: only the final selection is handled.
     */
    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public final void onPageSelected(int position) {

        int res = 0;

        int selecting = 0;

        WelnoVelActivity activity = this.activity;

        WelnoVelViewModel viewModel = null;

        HistoryFragment frag2 = null;

        TextView text = null;

        TextView firstTabText = null;

        TextView secondTabText = null;

        ImageView icon = null;

        ImageView deleteIcon = null;

        ImageView shareIcon = null;

        ImageView firstIcon = null;

        ImageView selectAllIcon = null;

        ImageView secondIcon = null;

        View selectAllView = null;

        FavFragment frag = null;

        // getVisibility() == 0 is View.VISIBLE; a missing binding or icon counts as not visible,
        // so neither the selection nor the icons are touched.
        if (activity.binding != null && (selectAllView = activity.binding.selectAllIcon) != null && selectAllView.getVisibility() == 0)
            res = 1;
        else
            res = 0;

        if (res != 0) {
            if (position == 1) {
                // Acts only when the favourites view model reports selection mode on; a missing
                // fragment or view model counts as off.
                if ((frag = activity.favFragment) != null && (viewModel = frag.getViewModel()) != null && viewModel.isSelectionMode)
                    selecting = 1;
                else
                    selecting = 0;

                if (selecting != 0) {
                    FavFragment favFragment;
                    WelnoVelViewModel favViewModel;

                    if ((favFragment = activity.favFragment) != null)
                        favViewModel = favFragment.getViewModel();
                    else
                        favViewModel = null;

                    // The flag is cleared before the adapter's selection, and updateVisibility
                    // runs only after both are reset.
                    if (favViewModel != null)
                        favViewModel.isSelectionMode = false;

                    if ((favFragment = activity.favFragment) != null)
                        favFragment.getAdapter().clearSelection();

                    if ((favFragment = activity.favFragment) != null)
                        favFragment.updateVisibility();
                }
            } else {

                DictionaryViewModel historyViewModel;

                // For history the active-selection flag is DictionaryViewModel.pending, reset the
                // same way before clearSelection and updateHeaderViews.
                if ((frag2 = activity.historyFragment) != null && (historyViewModel = frag2.getViewModel()) != null && historyViewModel.pending)
                    selecting = 1;
                else
                    selecting = 0;

                if (selecting != 0) {
                    HistoryFragment historyFragment;
                    DictionaryViewModel pendingViewModel;
                    if ((historyFragment = activity.historyFragment) != null) {
                        pendingViewModel = historyFragment.getViewModel();
                    } else {
                        pendingViewModel = null;
                    }
                    if (pendingViewModel != null) {
                        pendingViewModel.pending = false;
                    }
                    historyFragment = activity.historyFragment;
                    if (historyFragment != null) {
                        historyFragment.getAdapter().clearSelection();
                    }
                    historyFragment = activity.historyFragment;
                    if (historyFragment != null) {
                        historyFragment.updateHeaderViews();
                    }
                }
            }

            // GONE rather than INVISIBLE, so the three icons also give up their layout space.
            WelnoVelBinding binding = activity.binding;
            if (binding != null) {
                selectAllIcon = binding.selectAllIcon;
            } else {
                selectAllIcon = null;
            }
            if (selectAllIcon != null) {
                selectAllIcon.setVisibility(View.GONE);
            }
            binding = activity.binding;
            if (binding != null) {
                shareIcon = binding.shareIcon;
            } else {
                shareIcon = null;
            }
            if (shareIcon != null) {
                shareIcon.setVisibility(View.GONE);
            }
            binding = activity.binding;
            if (binding != null) {
                deleteIcon = binding.deleteIcon;
            } else {
                deleteIcon = null;
            }
            if (deleteIcon != null) {
                deleteIcon.setVisibility(View.GONE);
            }
        }
        // Only positions 0 and 1 change the tab views.
        if (position != 0) {
            if (position == 1) {
                WelnoVelBinding binding = activity.binding;
                if (binding != null) {
                    icon = binding.firstIcon;
                } else {
                    icon = null;
                }
                if (icon != null) {
                    icon.setVisibility(View.GONE);
                }
                binding = activity.binding;
                if (binding != null) {
                    secondIcon = binding.secondIcon;
                } else {
                    secondIcon = null;
                }
                if (secondIcon != null) {
                    secondIcon.setVisibility(View.VISIBLE);
                }
                binding = activity.binding;
                if (binding != null) {
                    firstTabText = binding.firstTabText;
                } else {
                    firstTabText = null;
                }
                if (firstTabText != null) {
                    // firstTabText gets one colour resource and secondTabText the other; the page
                    // 0 branch uses the same two resources the other way round.
                    firstTabText.setTextColor(ContextCompat.getColor(activity, 2131099879));
                }
                binding = activity.binding;
                if (binding != null) {
                    secondTabText = binding.secondTabText;
                } else {
                    secondTabText = null;
                }
                if (secondTabText != null) {
                    secondTabText.setTextColor(ContextCompat.getColor(activity, 2131099759));
                }
                binding = activity.binding;
                if (binding != null) {
                    text = (TextView) binding.titleText;
                } else {
                    text = null;
                }
                if (text != null) {
                    // Title comes from a string resource used only for page 1.
                    text.setText(activity.getString(2131951893));
                }
            }
        } else {
            WelnoVelBinding binding = activity.binding;
            if (binding != null) {
                firstIcon = binding.firstIcon;
            } else {
                firstIcon = null;
            }
            if (firstIcon != null) {
                firstIcon.setVisibility(View.VISIBLE);
            }
            binding = activity.binding;
            if (binding != null) {
                secondIcon = binding.secondIcon;
            } else {
                secondIcon = null;
            }
            if (secondIcon != null) {
                secondIcon.setVisibility(View.GONE);
            }
            binding = activity.binding;
            if (binding != null) {
                firstTabText = binding.firstTabText;
            } else {
                firstTabText = null;
            }
            if (firstTabText != null) {
                firstTabText.setTextColor(ContextCompat.getColor(activity, 2131099759));
            }
            binding = activity.binding;
            if (binding != null) {
                secondTabText = binding.secondTabText;
            } else {
                secondTabText = null;
            }
            if (secondTabText != null) {
                secondTabText.setTextColor(ContextCompat.getColor(activity, 2131099879));
            }
            binding = activity.binding;
            if (binding != null) {
                text = (TextView) binding.titleText;
            } else {
                text = null;
            }
            if (text != null) {
                text.setText(activity.getString(2131951735));
            }
        }
    }
}
