package com.dalvavia.register.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.dalvavia.register.databinding.FragmentEmptyBinding

/**
 * An empty page; the home tabs' pagers hold one per tab while the lists below them show the data.
 */
class EmptyFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return FragmentEmptyBinding.inflate(inflater, container, false).root
    }
}
