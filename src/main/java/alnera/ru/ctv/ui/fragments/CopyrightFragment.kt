/*
 * Inflates a fixed layout with no logic. attachToRoot is false because the fragment manager adds
 * the returned view to the container itself.
 */
package alnera.ru.ctv.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import alnera.ru.ctv.R

/**
 * The copyright holders' contact screen.
 */
class CopyrightFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_copyright, container, false)
}
