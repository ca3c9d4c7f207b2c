/*
 * Keeps one of four tab fragments visible in a single container and moves between them by hide and
 * show. onCreate collects the fragments, restores the chosen index, adds the fragments only on a
 * fresh start and wires the bottom buttons. select swaps which fragment is visible and restyles
 * the buttons through showTabState. onSaveInstanceState stores the index so that a recreated
 * screen opens on the same tab.
 */
package com.dalvavia.register

import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.Fragment

import com.dalvavia.register.activity.ChooseDoctorActivity
import com.dalvavia.register.base.BaseActivity
import com.dalvavia.register.databinding.ActivityMainBinding
import com.dalvavia.register.main.HospitalFragment
import com.dalvavia.register.main.MainFragment
import com.dalvavia.register.main.MineFragment
import com.dalvavia.register.main.WikiFragment

/**
 * The main screen. The four tabs are added once and switched by hide/show, so each fragment gets
 * onHiddenChanged(false) when its tab is shown (HospitalFragment loads only then). The middle
 * button opens 科室挂号 (ChooseDoctorActivity).
 */
class MainActivity : BaseActivity() {
    private var binding: ActivityMainBinding? = null
    private val fragments = ArrayList<Fragment>()
    private var current = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding?.root)
        statusbar(true)

        val fm = supportFragmentManager
        // After recreation the fragment manager has already restored the fragments under their
        // tags, so they are looked up and reused rather than made a second time. List order must
        // match TAGS and btn1 to btn4; for example, index 1 is HospitalFragment, tagged
        // "hospital", behind btn2.
        fragments.add(fm.findFragmentByTag(TAGS[0]) ?: MainFragment.newInstance())
        fragments.add(fm.findFragmentByTag(TAGS[1]) ?: HospitalFragment.newInstance())
        fragments.add(fm.findFragmentByTag(TAGS[2]) ?: WikiFragment.newInstance())
        fragments.add(fm.findFragmentByTag(TAGS[3]) ?: MineFragment.newInstance())
        // The saved index picks the tab, for example 2 for "wiki" after a rotation; a fresh start
        // has no bundle and gets 0.
        current = savedInstanceState?.getInt(CURRENT, 0) ?: 0
        // Restored fragments are already in the container with their hidden or shown state, so
        // adding them again is skipped.
        if (savedInstanceState == null) {
            // Every tab is added once; all but the first start hidden.
            val transaction = fm.beginTransaction()
            fragments.forEachIndexed { index, fragment ->
                transaction.add(R.id.content, fragment, TAGS[index])
                if (index != current) transaction.hide(fragment)
            }
            transaction.commit()
        }
        showTabState(current)

        binding?.run {
            btn1.setOnClickListener { select(0) }
            btn2.setOnClickListener { select(1) }
            btn3.setOnClickListener { select(2) }
            btn4.setOnClickListener { select(3) }
            register.setOnClickListener { toRegister() }
            midBtn.setOnClickListener { toRegister() }
        }
    }

    private fun toRegister() {
        startActivity(Intent(this, ChooseDoctorActivity::class.java))
    }

    private fun select(index: Int) {
        // Tapping the tab that is already shown returns here, so no transaction runs and no
        // fragment gets onHiddenChanged.
        if (index == current) return
        // fragments[current] still names the old tab at this point; current changes only after the
        // transaction is queued.
        supportFragmentManager.beginTransaction()
            .hide(fragments[current])
            .show(fragments[index])
            .commit()
        current = index
        showTabState(index)
    }

    /** Marks the chosen bottom button selected and the others not. */
    private fun showTabState(index: Int) {
        binding?.run {
            val icons = arrayOf(btn1Iv, btn2Iv, btn3Iv, btn4Iv)
            val texts = arrayOf(btn1Tv, btn2Tv, btn3Tv, btn4Tv)
            icons.forEachIndexed { i, iv -> iv.isSelected = i == index }
            texts.forEachIndexed { i, tv ->
                tv.isSelected = i == index
                // With index 1, btn2Tv gets main_color and the other three get text_gray_color.
                tv.setTextColor(resources.getColor(if (i == index) R.color.main_color else R.color.text_gray_color))
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Read back under the same key in onCreate.
        outState.putInt(CURRENT, current)
    }

    companion object {
        private const val CURRENT = "current"
        private val TAGS = arrayOf("main", "hospital", "wiki", "mine")
    }
}
