/*
 * Shows a fixed age-confirmation layout whose only wired button pops the parent back stack.
 * Nothing about the confirmation is stored here.
 */
package alnera.ru.ctv.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import dagger.hilt.android.AndroidEntryPoint
import alnera.ru.ctv.R

/**
 * Asks the user to confirm their age; confirming closes the screen.
 */
@AndroidEntryPoint
class UserAgeFragment : Hilt_UserAgeFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_user_age, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Pops the top entry of the parent manager's stack, which removes this screen only if it
        // was added to the back stack.
        view.findViewById<Button>(R.id.button_user_age_confirm).setOnClickListener {
            parentFragmentManager.popBackStack()
        }
    }
}
