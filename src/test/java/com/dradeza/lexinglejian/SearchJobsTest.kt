package com.dradeza.lexinglejian

import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dradeza.lexinglejian.ui.DetailSceneActivity
import com.dradeza.lexinglejian.ui.SearchActivity
import com.dradeza.lexinglejian.ui.SearchPreActivity
import com.meldator.lexinglejian.ui.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController

/** Search by word (J8): Home's search icon, typed word + Enter, result pages, empty result, detail and back. */
@RunWith(RobolectricTestRunner::class)
class SearchJobsTest {
    @Before
    fun reset() = freshApp()

    /** From Home: the search icon, [word] typed, Enter; the result screen once its first answer is shown. */
    private fun search(word: String): Pair<ActivityController<MainActivity>, ActivityController<SearchActivity>> {
        val home = homeScreen()
        tap(home.get().findViewById(R.id.imag_search_home))
        val pre = open(home, SearchPreActivity::class.java)
        val edit = pre.get().findViewById<EditText>(R.id.edit_info_locale_searchpre)
        type(edit, word)
        // A down and an up Enter event are both dispatched, as one key press sends them; open()
        // then asserts that the next started activity is SearchActivity.
        edit.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER))
        edit.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER))
        val result = open(pre, SearchActivity::class.java)
        // The result screen echoes the typed word in its header.
        assertEquals(word, result.get().findViewById<TextView>(R.id.tv_info_locale_search).text.toString())
        // Requests answer on real threads, so this polls the main looper until loading is marked
        // finished and a result has been posted; the idle() that follows lets the posted binding
        // run.
        StandIn.waitFor { result.get().isLoadFinish && result.get().mViewModel.searchResult.value != null }
        idle()
        return home to result
    }

    private fun list(s: SearchActivity) = s.findViewById<RecyclerView>(R.id.recycler)

    /**
     * Gives an empty list while there is no adapter or no data, so comparisons fail with a message
     * instead of throwing.
     */
    private fun titles(s: SearchActivity) = (s.adapter?.datas ?: emptyList()).map { it.name }

    @Test
    fun wordSearchShowsTheSceneAndTapOpensIt() {
        val s = search("听松").second.get()
        // StandIn.texts skips hidden views and blank texts, so this lists what the single matching
        // row shows, in layout order.
        assertEquals(listOf("听松阁匾", "题写者：佚名", "阁前古松数株，匾书“听松”二字，笔力沉稳。", "清代", "楷书"), StandIn.texts(list(s).getChildAt(0)))
        assertEquals(1, list(s).adapter!!.itemCount)
        tap(list(s).getChildAt(0))
        // The tapped row starts the detail screen for the matched scene, id "1".
        assertEquals("1", follow(s, DetailSceneActivity::class.java).sceneId)
    }

    @Test
    fun eachRowKeepsItsOwnTips() {
        val s = search("联").second.get()
        // The tips each row should show are its font, then its material, with nulls dropped.
        val want = s.adapter!!.datas!!.map { listOfNotNull(it.font, it.material) }
        // At least two rows must differ, or a row showing another row's tips would go unnoticed.
        assertTrue(want.distinct().size > 1)
        // Down to the last row and back: the first row is shown again after the last was bound.
        list(s).scrollToPosition(want.size - 1)
        idle(100)
        list(s).scrollToPosition(0)
        idle(100)
        // Maps each laid-out child through its adapter position to the tips its data holds.
        val shown = (0 until list(s).childCount).map { want[list(s).getChildAdapterPosition(list(s).getChildAt(it))] }
        // Every visible row must still show its own tips after its tip list is laid out again.
        assertEquals(shown, tipsLaidOutAgain(list(s)))
    }

    @Test
    fun morePagesAndComingBackFromADetailKeepsOneCopyOfEachRow() {
        // 21 scenes is one more than the first page of 20 that the next assertion expects.
        val names = addScenes("t1搜索", 21)
        try {
            val sc = search("t1搜索").second
            val s = sc.get()
            // Newest first: with names n0..n20, the first page runs from n20 down to n1.
            assertEquals(names.reversed().take(20), titles(s))
            list(s).scrollToPosition(19)
            idle()
            // A negative dy drags upward from the list's end, which asks for the next page.
            drag(s.findViewById(R.id.smartrefresh_home), -400f)
            StandIn.waitFor { titles(s).size == 21 && s.isLoadFinish }
            assertEquals(names.reversed(), titles(s))
            list(s).scrollToPosition(20)
            idle()
            val last = (0 until list(s).childCount).map { list(s).getChildAt(it) }.last()
            // The last row is names[0], the first scene added.
            assertEquals("t1搜索1", last.findViewById<TextView>(R.id.tv_title_recycler).text.toString())
            tap(last)
            val detail = open(sc, DetailSceneActivity::class.java)
            // Going back resumes the result screen, which may load its data again; the rows must
            // then appear once each.
            close(detail, sc)
            StandIn.waitFor { s.isLoadFinish }
            idle(200)
            assertEquals(titles(s).distinct(), titles(s))
        } finally {
            hideScenes(names)
        }
    }

    @Test
    fun noResultShowsTheEmptyViewWhoseButtonGoesHome() {
        val s = search("无此景点").second.get()
        // With no match, the empty view replaces the refreshable list.
        assertEquals(View.VISIBLE, s.findViewById<View>(R.id.ll_empty).visibility)
        assertEquals(View.GONE, s.findViewById<View>(R.id.smartrefresh_home).visibility)
        tap(s.window.decorView, "首页")
        // The "首页" button starts MainActivity; the "返回" button then finishes the result screen.
        follow(s, MainActivity::class.java)
        tap(s.window.decorView, "返回")
        assertTrue(s.isFinishing)
    }
}
