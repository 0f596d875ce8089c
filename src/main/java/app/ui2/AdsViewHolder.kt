package app.ui2

import androidx.recyclerview.widget.RecyclerView
import bindings.TextBinding

/** Holds an ad slot row of the phrase categories list. */
class AdsViewHolder(val binding: TextBinding) : RecyclerView.ViewHolder(binding.root)
