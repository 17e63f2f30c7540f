package unnamed

import android.content.Intent
import android.os.Bundle
import androidx.navigation.NavDeepLinkBuilder.DeepLinkDestination
import androidx.navigation.NavDestination
import androidx.navigation.NavGraph
import androidx.navigation.NavHostController
import androidx.navigation.NavInflater
import androidx.navigation.`Navigator$$ExternalSyntheticLambda1`
import androidx.navigation.internal.NavControllerImpl
import coil.util.DrawableUtils
import com.google.common.math.IntMath
import kotlin.collections.removeLast
import okhttp3.MultipartBody
import okhttp3.Request

/**
 * classId selects one navigation action. Ids without their own case fall back to popBackStack.
 */
class DelimiterConfigScreenLambda4(
    private val controller: NavHostController,
    private val classId: Int
) : Function0<Any?> {

    override fun invoke(): Any? {
        when (this.classId) {
            0 -> this.controller.popBackStack()
            1 -> {
                // Back handling stays enabled only while more than one destination is stacked.
                // With a single destination, a system back press is left to the activity.
                val onBackPressedCallback = this.controller.onBackPressedCallback
                onBackPressedCallback.isEnabled =
                    this.controller.enableOnBackPressedCallback &&
                        this.controller.getDestinationCountOnBackStack() > 1
                // Listeners are notified after isEnabled has been updated.
                onBackPressedCallback.enabledChangedCallback?.invoke()
            }
            2 -> {
                // This is the only branch that returns something other than Unit.
                return NavInflater()
            }
            3, 4, 5, 6, 7, 8, 9, 10, 11, 13, 15, 16, 21, 22 -> this.controller.popBackStack()
            12 -> this.controller.navigate("delimiter_config")
            14 -> {
                // Any count other than one, including zero, just pops.
                if (this.controller.getDestinationCountOnBackStack() != 1) {
                    this.controller.popBackStack()
                    return Unit
                }

                // Only one destination is left: navigate up by relaunching the parent task stack
                val activity = this.controller.activity
                val extras = activity?.intent?.extras
                val deepLinkIds = extras?.getIntArray("android-support-nav:controller:deepLinkIds")
                val impl = this.controller.impl
                // With no deep-link ids in the launching intent, walk up the parent chain from the
                // current destination instead.
                if (deepLinkIds == null) {
                    // Throws if there is no current destination.
                    val destination = impl.currentDestination!!
                    var destId = destination.impl.reorderingQueueSize

                    var parent: NavGraph? = destination.parent
                    while (parent != null) {
                        val parentImpl = (parent as NavDestination).impl
                        // Stops at the first parent whose programId differs from the id below it.
                        // If every parent matches, the loop ends and nothing is launched.
                        if (parent.impl.programId != destId) {
                            val args = DrawableUtils.bundleOf()
                            if (activity != null && activity.intent != null &&
                                activity.intent.data != null
                            ) {
                                // args first receives the launching intent. Arguments from a
                                // deep-link match, merged with that destination's defaults, are
                                // then added on top.
                                IntMath.putParcelable_impl(args, activity.intent)
                                val topGraph = impl.topGraph
                                val intent = activity.intent
                                val deepLinkMatch = topGraph.matchDeepLinkComprehensive(
                                    MultipartBody.Builder(intent.data, intent.action, intent.type, 6),
                                    topGraph
                                )
                                if (deepLinkMatch?.matchingArgs != null) {
                                    val keysDefaults = deepLinkMatch.destination.addInDefaultArgs(
                                        deepLinkMatch.matchingArgs
                                    )
                                    if (keysDefaults != null) {
                                        args.putAll(keysDefaults)
                                    }
                                }
                            }

                            val builder = Request.Builder(this.controller)
                            val parentId = parentImpl.reorderingQueueSize
                            val list = builder.tags as ArrayList<Any?>
                            // Clearing first leaves the parent as the only target of the rebuilt
                            // stack.
                            list.clear()
                            list.add(DeepLinkDestination(parentId, null))
                            if (builder.body != null) {
                                builder.verifyAllDestinations()
                            }
                            (builder.headers as Intent).putExtra(
                                "android-support-nav:controller:deepLinkExtras",
                                args
                            )

                            val taskStackBuilder = builder.createTaskStackBuilder()
                            // Starts a new task stack and finishes this activity instead of
                            // popping.
                            taskStackBuilder.startActivities()
                            activity?.finish()
                            return Unit
                        }

                        destId = parentImpl.reorderingQueueSize
                        parent = parent.parent
                    }

                    return Unit
                }

                if (this.controller.deepLinkHandled) {
                    val intent = activity!!.intent
                    val bundleValue = intent.extras!!
                    val intArray = bundleValue.getIntArray("android-support-nav:controller:deepLinkIds")!!
                    val mutableList = intArray.toMutableList()
                    val parcelableArrayList = bundleValue.getParcelableArrayList<Bundle>(
                        "android-support-nav:controller:deepLinkArgs"
                    )
                    // With fewer than two ids there is nothing above the current entry to return
                    // to.
                    if (mutableList.size < 2) {
                        return Unit
                    }

                    // Drops the last id and its args together, keeping both lists index-aligned.
                    // For example, ids [1, 5, 9] become [1, 5] with destId 9.
                    var destId = mutableList.removeLast()
                    parcelableArrayList?.removeLast()

                    val findDestinationComprehensive = NavControllerImpl.findDestinationComprehensive(
                        destId, impl.graph, null, false
                    )
                    // A graph id is replaced by the id of the last element in the sequence built
                    // from it.
                    if (findDestinationComprehensive is NavGraph) {
                        destId = generateSequence<NavDestination>(
                            findDestinationComprehensive,
                            `Navigator$$ExternalSyntheticLambda1`(26) as (NavDestination) -> NavDestination?
                        ).last().impl.reorderingQueueSize
                    }

                    val currentDestination = impl.currentDestination
                    // Rebuilds only when the dropped id matches the current destination. Otherwise
                    // nothing happens.
                    if (currentDestination == null ||
                        destId != currentDestination.impl.reorderingQueueSize
                    ) {
                        return Unit
                    }

                    val bundleBuilder = Request.Builder(this.controller)
                    val args = DrawableUtils.bundleOf()
                    IntMath.putParcelable_impl(args, intent)
                    val deepLinkExtras = bundleValue.getBundle("android-support-nav:controller:deepLinkExtras")
                    // Stored deep-link extras are added after the intent, so a shared key takes
                    // the stored value.
                    if (deepLinkExtras != null) {
                        args.putAll(deepLinkExtras)
                    }
                    (bundleBuilder.headers as Intent).putExtra(
                        "android-support-nav:controller:deepLinkExtras",
                        args
                    )

                    // Each remaining id is paired with the args at the same index, or with null
                    // when no arg list was stored.
                    mutableList.forEachIndexed { index, id ->
                        val destinationArgs = parcelableArrayList?.get(index)
                        (bundleBuilder.tags as ArrayList<Any?>).add(
                            DeepLinkDestination(id, destinationArgs)
                        )
                        if (bundleBuilder.body != null) {
                            bundleBuilder.verifyAllDestinations()
                        }
                    }

                    val taskStackBuilder = bundleBuilder.createTaskStackBuilder()
                    taskStackBuilder.startActivities()
                    activity.finish()
                }
            }
            17, 20 -> this.controller.navigate("settings")
            18 -> this.controller.navigate("daily_mix")
            19 -> this.controller.navigate("stats")
            23 -> this.controller.navigate("experimental_settings")
            24, 28 -> this.controller.navigate("about")
            25 -> this.controller.navigate("artist_settings")
            26 -> this.controller.navigate("nav_bar_corner_radius")
            27 -> this.controller.navigate("equalizer")
            else -> this.controller.popBackStack()
        }

        return Unit
    }
}
