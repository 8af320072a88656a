/*
 * Displays one event page inside the pager. newInstance stores the EventPage in the fragment's
 * arguments, and onViewCreated reads it back to fill the image, title and subtitle views.
 * Arguments are kept by the fragment system when the fragment is recreated, so the page can be
 * rebuilt without calling newInstance again.
 */
package com.evnono.firebase.eventpage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.lorsavan.utlis.loadImage
import com.evnono.firebase.R

/**
 * A placeholder fragment containing a simple view.
 */
class PlaceholderFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fb_fragment_event_pager, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If the argument is absent, the views keep whatever the layout gives them.
        arguments?.getParcelable<EventPage>(ARG_EVENT_PAGE)?.let {
            requireView().findViewById<ImageView>(R.id.imgEventPage)?.loadImage(it.vimage)
            // Each '*' becomes a line break, so "Big*Sale" shows on two lines. A null title or
            // message sets the text to null.
            requireView().findViewById<TextView>(R.id.tvEventTitle)?.text = it.title?.replace("*","\n")
            requireView().findViewById<TextView>(R.id.tvEventSubtitle)?.text = it.message?.replace("*","\n")
        }
    }

    companion object {
        private const val ARG_EVENT_PAGE = "ARG_EVENT_PAGE"
        /**
         * Returns a new instance of this fragment for the given event page.
         */
        @JvmStatic
        fun newInstance(eventPage: EventPage): PlaceholderFragment {
            return PlaceholderFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(ARG_EVENT_PAGE, eventPage)
                }
            }
        }
    }
}
