/*
 * RecyclerView adapter for the phrase category list, which mixes category rows with banner ad
 * slots. getItemViewType maps an item named "adsItem" to type 1 and every other item to 0.
 * onCreateViewHolder builds a TextBinding-backed AdsViewHolder or a ListRowBinding-backed
 * ItemViewHolder to match. onBindViewHolder then either requests a banner into the slot or fills
 * the row's title, icon and click listener.
 */
package app.ui2

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.meltato.android.sdk.model.dto.AdsLayoutType
import app.binding.ListRowBinding
import bindings.TextBinding
import app.flow.UiCallbackLambda
import ads2.CoreController
import app.language.utils.isInternetConnected
import app.language.utils.createRecentStore
import translate.all.language.translator.cameratranslator.model.PhraseTypes
import java.util.Locale

class PhraseListAdapter(private val activity: Activity, private val listener: UiCallbackLambda) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * This must be assigned before the RecyclerView first asks for the count; reading it earlier
     * throws UninitializedPropertyAccessException.
     */
    lateinit var items: List<PhraseTypes>
    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        // Items named "adsItem" are ad slots, all others are phrase categories
        return when {
            item.name == "adsItem" -> 1
            item.name != "adsItem" -> 0
            else -> throw IllegalArgumentException("Invalid item type")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            1 -> {

                val adsViewHolder = holder as AdsViewHolder
                val data = items[position]
                // A banner is requested only when the device is online and the user has not
                // purchased; otherwise the ad container is left as it is.
                if (activity.isInternetConnected() &&
                    !activity.createRecentStore().prefs.getBoolean("IS_PURCHASED", false)
                ) {
                    // The request runs on every bind of the slot, so scrolling the row back into
                    // view requests a banner again.
                    CoreController.repository.getInstance().showBannerAds(
                        activity = activity,
                        viewGroup = adsViewHolder.binding.adContainer as? ViewGroup,
                        screenReview = "phrases_translate_scroll_item",
                        adsPosition = "phrases_translate_scroll_item",
                        layoutType = AdsLayoutType.CUSTOM_MINI_LAYOUT,
                        adListenerWithEvent = LoggingAdListener(0),
                    )
                }
            }
            0 -> {
                val itemViewHolder = holder as ItemViewHolder
                val data = items[position]
                itemViewHolder.binding.subtitle.text = data.name
                // The icon string is lowercased with the default locale and looked up as a
                // drawable name in this package; for example, "Food" resolves to a drawable named
                // food. getIdentifier returns 0 when nothing matches.
                val rId = itemViewHolder.context.resources.getIdentifier(
                    data.icon?.lowercase(Locale.getDefault()), "drawable", itemViewHolder.context.packageName
                )
                itemViewHolder.binding.animation.setImageResource(rId)
                // The listener gets the holder and the bound item, and each bind replaces the
                // previous one.
                itemViewHolder.binding.container.setOnClickListener(
                    com.google.android.material.snackbar.a_2(
                        5,
                        itemViewHolder,
                        data
                    )
                )
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // View types here must match getItemViewType: 0 for category rows and 1 for ad slots.
            // Any other value throws.
            0 -> {
                val binding =
                    ListRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                ItemViewHolder(binding, parent.context, listener)
            }

            1 -> {
                val binding =
                    TextBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                AdsViewHolder(binding)
            }

            else -> throw IllegalArgumentException("Invalid view type")
        }
    }
}
