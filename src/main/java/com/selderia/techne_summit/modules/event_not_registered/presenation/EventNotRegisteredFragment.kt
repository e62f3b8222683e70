/*
 * Shows the Compose screen for an event the user is not registered for, without the app bar, using
 * the event name and image from the fragment arguments.
 */
package com.selderia.techne_summit.modules.event_not_registered.presenation

import androidx.compose.runtime.Composable
import base.EmptyViewModel
import fragments.BaseFragment
import notregistered.EventNotRegisteredScreen

class EventNotRegisteredFragment : BaseFragment<EmptyViewModel>() {

    /**
     * Read lazily on first use; a missing argument gives an empty string instead of null.
     */
    private val eventName by lazy {
        arguments?.getString("event_name").orEmpty()
    }
    private val eventImage by lazy {
        arguments?.getString("event_image").orEmpty()
    }

    override fun isAppBarEnabled(): Boolean = false

    @Composable
    override fun renderContent() {
        EventNotRegisteredScreen(eventName, eventImage)
    }

    override fun initialize() {
    }
}
