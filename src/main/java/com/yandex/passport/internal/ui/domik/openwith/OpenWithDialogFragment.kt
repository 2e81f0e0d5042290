/*
 * Shows a bottom sheet listing items loaded by OpenWithViewModel. Tapping an item starts the
 * launch intent of that item's package and dismisses the sheet. onCreate builds the view model and
 * starts loading the items. onViewCreated then attaches the list and observes `items`, replacing
 * the adapter contents on each emission. Cancelling or dismissing the sheet in any way finishes
 * the host activity, so the activity ends after any outcome.
 */
package com.yandex.passport.internal.ui.domik.openwith

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.yandex.passport.R
import com.yandex.passport.internal.ViewModelFactory
import com.yandex.passport.internal.di.PassportDi
import com.yandex.passport.internal.ui.base.BaseBottomSheetFragment
import com.yandex.passport.legacy.async.AbstractTask
import util.ActivityUtils

class OpenWithDialogFragment : BaseBottomSheetFragment() {
    /**
     * Built when the fragment is constructed, but the lambda calls requireActivity and
     * requireContext, so it works only while the fragment is attached. The launch intent comes
     * from PackageManager.getLaunchIntentForPackage, which returns null for a package without a
     * launch activity.
     */
    private val adapter = OpenWithAdapter { item ->
        ActivityUtils.startActivity(
            requireActivity(),
            requireContext().packageManager.getLaunchIntentForPackage(item.packageName)
        )
        // The dismiss also reaches onDismiss, which finishes the activity after the launch.
        dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val component = PassportDi.getPassportProcessGlobalComponent()
        viewModel = ViewModelFactory.createForFragment(this) {
            OpenWithViewModel(component.applicationContext)
        } as OpenWithViewModel
        val itemsLoader = viewModel.itemsLoader
        // Loading starts on every fragment creation. Its results reach the screen only through
        // `viewModel.items`, observed in onViewCreated.
        itemsLoader.addTask(AbstractTask.executeAsync { itemsLoader.loadItems() })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.passport_dialog_open_with, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        recyclerView = view.findViewById<RecyclerView>(R.id.recycler)!!
        // A span count of 1 lays the items out in a single column.
        recyclerView.layoutManager = GridLayoutManager(requireContext(), 1)
        recyclerView.adapter = adapter
        viewModel.items.observe(viewLifecycleOwner) {
            // Each emission replaces the whole list rather than merging into it.
            // notifyDataSetChanged then redraws every row.
            adapter.items.clear()
            adapter.items.addAll(it)
            adapter.notifyDataSetChanged()
        }
    }

    override fun onCancel(dialog: DialogInterface) {
        // A cancel by back press or an outside tap ends the host activity.
        activity?.finish()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Calls super first and then ends the activity, so dismissing after an item tap also
        // closes it.
        activity?.finish()
    }

    /**
     * Assigned in onCreate; `recyclerView` below is assigned in onViewCreated.
     */
    private lateinit var viewModel: OpenWithViewModel
    private lateinit var recyclerView: RecyclerView

    companion object {
        @JvmField
        val DEFAULT_VALUE = 0

        init {
            OpenWithDialogFragment::class.java.canonicalName!!
        }
    }
}
