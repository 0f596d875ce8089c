package com.google.sdk_bmik

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

/**
 * The SDK's app-update prompt. Its arguments (set by [UpdateDialogFactory]) give the store link
 * and whether the update is forced; a forced update has no "no thanks" and can't be cancelled.
 */
class UpdateDialogFragment : DialogFragment() {
    private val forceUpdate: Boolean
        get() = arguments?.getBoolean("BaseAds_forceUpdate", false) ?: false

    private val directLink: String
        get() = arguments?.getString("BaseAds_directLink", "") ?: ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.app_update_dialog, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isCancelable = !forceUpdate
        view.findViewById<View>(R.id.btnUpdate)?.setOnClickListener { openStore() }
        val noThanks = view.findViewById<View>(R.id.btnNoThanks)
        noThanks?.visibility = if (forceUpdate) View.GONE else View.VISIBLE
        noThanks?.setOnClickListener { dismissAllowingStateLoss() }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        super.onCreateDialog(savedInstanceState).apply { setCanceledOnTouchOutside(!forceUpdate) }

    /** Opens the link, or the app's store page when the link is blank. */
    private fun openStore() {
        val context = context ?: return
        val link = directLink.ifBlank { "market://details?id=" + context.packageName }
        runCatching {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
        if (!forceUpdate) {
            dismissAllowingStateLoss()
        }
    }

    fun showDialog(fragmentManager: FragmentManager) {
        if (!fragmentManager.isStateSaved) {
            show(fragmentManager, "UpdateDialogFragment")
        }
    }
}
