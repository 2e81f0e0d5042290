package com.yandex.passport.internal.ui.bouncer.roundabout

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.yandex.passport.api.PassportRoundaboutShowMode
import com.yandex.passport.internal.report.Bouncer
import com.yandex.passport.internal.report.ConfigParameter
import com.yandex.passport.internal.report.FlagParameter
import com.yandex.passport.internal.report.LinkModeParameter
import com.yandex.passport.internal.report.ReportStringParameter
import com.yandex.passport.internal.report.reporters.AccountReporter
import com.yandex.passport.internal.ui.bouncer.BouncerActivity
import com.yandex.passport.internal.ui.bouncer.BouncerWishSource
import com.yandex.passport.internal.ui.bouncer.model.UiState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.coroutineContext
import layouts.ThemedFrameLayout
import slabs.BasePresenter
import slabs.ThemedContext
import slabs.ThemedView
import slabs.ViewBinding
import slabs.ViewData
import uibuilder.BaseLayoutBuilder
import uibuilder.ChildAttachable
import uibuilder.UiSlab
import viewhelpers.ViewHelpers

class RoundaboutSlab2(
    private val activity: BouncerActivity,
    private val innerSlab: RoundaboutPresenter,
    private val fullscreenUi: RoundaboutFullscreenUi,
    val bottomsheetUi: RoundaboutBottomsheetUi,
    private val accountProcessing: RoundaboutAccountProcessing,
    val wishSource: BouncerWishSource,
    private val reporter: AccountReporter
) : BasePresenter<FrameLayout, UiSlab<FrameLayout>, UiState.Roundabout>() {

    private val containerSlab = ViewBinding(ThemedView(activity))
    private val viewFactory = RoundaboutViewFactory(activity)

    override fun onDetach() {
        super.onDetach()
        reporter.reportEvent(Bouncer.BouncerRoundabout.BouncerRoundaboutHide)
    }

    override fun getLayoutBuilder(): UiSlab<FrameLayout> {
        return viewFactory
    }


    /**
     * Reports the show event first, then binds the container for the chosen show mode, fills the
     * account list, and binds the inner presenter last.
     */
    override suspend fun performBind(state: UiState.Roundabout) {
        val properties = state.loginProperties.visualProperties.properties
        reporter.report(
            Bouncer.BouncerRoundabout.BouncerRoundaboutShow,
            LinkModeParameter(properties.showMode),
            ReportStringParameter(properties.reportString),
            ConfigParameter(properties.config),
            FlagParameter(properties.flag, 4)
        )


        val showMode = properties.showMode
        when (showMode) {
            // Each branch binds the unused UI to a bare themed context and hands innerSlab only to
            // the active one, so the presenter is never bound to both.
            PassportRoundaboutShowMode.BOTTOMSHEET -> {
                fullscreenUi.binding.bind(ViewData(ThemedContext(activity)))
                bottomsheetUi.binding.bind(innerSlab)
                containerSlab.bind(ViewData(bottomsheetUi))
                // Bottom sheet root setup runs when the view attaches; expanding and watching its
                // state is launched separately.
                ViewHelpers.attach(bottomsheetUi.root, BottomSheetRootCoroutine(this, null))
                setupBottomsSheet()
            }
            PassportRoundaboutShowMode.FULLSCREEN -> {
                bottomsheetUi.binding.bind(ViewData(ThemedContext(activity)))
                fullscreenUi.binding.bind(innerSlab)
                containerSlab.bind(ViewData(fullscreenUi))
            }
        }

        // Account processing is started from the main dispatcher because it submits to the adapter
        // after its IO step.
        withContext(accountProcessing.coroutineDispatchers.main()) {
            ProcessAccountsCoroutine(state, accountProcessing).process()
        }
        // The inner presenter is bound only after the adapter has accepted the new list.
        innerSlab.bind(state)
    }

    private suspend fun setupBottomsSheet() {
        // Launched in a new scope on the current context so the delayed expansion does not block
        // performBind from finishing.
        CoroutineScope(coroutineContext).launch {
            SetupBottomSheetCoroutine(this@RoundaboutSlab2).run()
        }
    }

    private inner class RoundaboutViewFactory(context: Context?) :
        BaseLayoutBuilder<FrameLayout>(context) {
        override fun buildView(slab: BaseLayoutBuilder<FrameLayout>): View {
            val context = slab.context
            val frame = ThemedFrameLayout(context)
            if (slab is ChildAttachable) {
                slab.attach(frame)
            }
            val view = containerSlab.view
            frame.addChild(view)
            val layoutParams = view.layoutParams
            // A child added without layout params gets -1 by -1, which is MATCH_PARENT in both
            // directions.
            view.layoutParams = layoutParams ?: ViewGroup.LayoutParams(-1, -1)
            return frame
        }
    }
}
