/*
 * Builds each asset-backed view model over one MainLocalSource on the Robolectric application,
 * takes the first successful value it publishes, and compares it with a fixed list of asset URIs.
 * Flows are collected on an unconfined coroutine while runUntil pumps the main looper, because the
 * view models post their results there. firstSuccess and firstCategories share that
 * wait-then-cancel pattern, and both fail the test when nothing successful arrives within ten
 * seconds. The font and home models only load when asked, so the test calls their fetch first; the
 * home model is also run against a source whose read fails.
 */
package app.repository

import android.graphics.Color
import android.os.Looper
import androidx.lifecycle.LiveData
import app.api.LocalSource
import app.source.MainLocalSource
import com.photo_lab.collage_maker.R
import com.velnonor.jallario.data.model.Result
import com.velnonor.jallario.effect.EffectViewModel
import com.velnonor.jallario.screen.Stickers.StickerViewModel
import com.velnonor.jallario.screen.background_gradient.GradientColorViewModel
import com.velnonor.jallario.screen.background_images.BackgroundImageViewModel
import com.velnonor.jallario.screen.background_images_text.TextBackgroundImageViewModel
import com.velnonor.jallario.screen.border.BorderViewModel
import com.velnonor.jallario.screen.color_picker.ColorPickerViewModel
import com.velnonor.jallario.screen.start.HomeViewModel
import com.velnonor.jallario.screen.start.fetchBgImages
import com.velnonor.jallario.screen.text_font.TextFontViewModel
import com.velnonor.jallario.screen.text_stroke.TextStrokeViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * What each view model delivers from the assets shipped in src/main/assets, through its repository
 * and MainLocalSource.
 */
@RunWith(RobolectricTestRunner::class)
class AssetListsTest {

    /**
     * One application and one source serve every view model in the test, so all of them read the
     * same asset tree.
     */
    private val app = RuntimeEnvironment.getApplication()
    private val source = MainLocalSource(app)

    private fun assets(vararg paths: String) = paths.map { "file:///android_asset/$it" }

    /** Runs the main looper until check() holds or 10 s have passed. */
    private fun runUntil(check: () -> Boolean) {
        // The check runs before each pass, so a condition that already holds returns without
        // idling; on timeout the loop simply stops and the caller's assertion reports the failure.
        val deadline = System.currentTimeMillis() + 10_000
        while (!check() && System.currentTimeMillis() < deadline) {
            // Idling drains what the view models posted to the main thread, and the short sleep
            // gives work on other dispatchers time to post more.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    /** The data of the first value of the flow that is a Result.Success. */
    @Suppress("UNCHECKED_CAST")
    private fun <T> firstSuccess(flow: Any): T {
        // Takes Any so each view model's flow property can be passed as it is; the cast to Flow<*>
        // happens only inside the coroutine.
        var data: Any? = null
        // Dispatchers.Unconfined starts collecting at once on this thread, so the collector is
        // already waiting before runUntil pumps the looper.
        val job = CoroutineScope(Dispatchers.Unconfined).launch {
            // Loading and error values are skipped; first() ends the coroutine at the first
            // Success, which is what runUntil sees as the job going inactive.
            data = (flow as Flow<*>).filterIsInstance<Result.Success<*>>().first().data
        }
        runUntil { !job.isActive }
        // Stops a collector still waiting when the ten seconds ran out, so it does not outlive the
        // test.
        job.cancel()
        // data stays null when no Success came in time, so a timeout shows up here.
        assertNotNull("no Success from the flow", data)
        // Unchecked: T is only as right as the caller's type argument, and a mismatch surfaces
        // where the caller uses the list.
        return data as T
    }

    /**
     * The same wait-and-cancel pattern as firstSuccess, narrowed to HomeViewModel's
     * UiState.Success.
     */
    private fun firstCategories(vm: HomeViewModel): Pair<List<String>, List<List<String>>> {
        var data: Pair<List<String>, List<List<String>>>? = null
        // As the start screen reads them (SetDataForAdapterCoroutine): the first Success of uiState.
        val job = CoroutineScope(Dispatchers.Unconfined).launch {
            // backgroundImages pairs the category titles with one list of entries per title.
            data = vm.uiState.filterIsInstance<HomeViewModel.UiState.Success>().first().backgroundImages
        }
        runUntil { !job.isActive }
        job.cancel()
        assertNotNull("no categories", data)
        return data!!
    }

    @Test
    fun eachViewModelListsTheShippedAssets() {
        // Lists arrive in asset listing order, so each one is sorted before it is compared.
        val effects = firstSuccess<List<String>>(EffectViewModel(EffectRepository(source)).effects)
        assertEquals(assets("effects/light/light_1.png", "effects/shapes/shapes_1.png"), effects.sorted())

        val gradients = firstSuccess<List<String>>(GradientColorViewModel(GradientRepository(source)).gradients)
        assertEquals(assets("gradientColor/gradient_1.png", "gradientColor/gradient_2.png"), gradients.sorted())

        // Both background view models read the same images, so one expected list serves both.
        val backgrounds = assets("imagesBG/background_1.png", "imagesBG/background_2.png")
        val images = firstSuccess<List<String>>(BackgroundImageViewModel(BackgroundRepository(source)).backgroundImages)
        assertEquals(backgrounds, images.sorted())
        val textImages =
            firstSuccess<List<String>>(TextBackgroundImageViewModel(BackgroundRepository(source)).backgroundImages)
        assertEquals(backgrounds, textImages.sorted())

        // Kept in a variable because both its stickers and its stickerCategories flows are read.
        val stickerViewModel = StickerViewModel(StickerRepository(source))
        val stickers = firstSuccess<List<String>>(stickerViewModel.stickers)
        assertEquals(
            assets("stickersAll/sticker_1.png", "stickersAll/sticker_2.png", "stickersAll/sticker_3.png"),
            stickers.sorted()
        )
        // The picker sheet's other title ("background") lists the background images.
        assertEquals(backgrounds, firstSuccess<List<String>>(stickerViewModel.stickerCategories).sorted())

        val fontViewModel = TextFontViewModel(FontRepository(source))
        // This model publishes through uiState.value rather than a flow collected here, so the
        // test polls that value.
        fontViewModel.fetchFonts()
        runUntil { fontViewModel.uiState.value is TextFontViewModel.UiState.Success }
        val fonts = fontViewModel.uiState.value as TextFontViewModel.UiState.Success
        assertEquals(listOf("fonts/Arvo-Regular.ttf"), fonts.fonts)

        val homeViewModel = HomeViewModel(HomeRepository(source))
        // The fetch is launched before firstCategories starts waiting, on its own unconfined
        // coroutine.
        CoroutineScope(Dispatchers.Unconfined).launch { homeViewModel.fetchBgImages() }
        val home = firstCategories(homeViewModel)
        assertEquals(
            listOf("Birthday Stickers", "Gradient Colors", "New Year Backgrounds", "Solid Colors", "Templates"),
            home.first.sorted()
        )
        // Every title has exactly one entry list, and the next line requires each list to be
        // non-empty.
        assertEquals(home.first.size, home.second.size)
        home.second.forEach { assertTrue(it.isNotEmpty()) }
        // Solid Colors entries are colour strings.
        home.second[home.first.indexOf("Solid Colors")].forEach { Color.parseColor(it) }
        // A failed read whose exception has no message becomes an Error state.
        val failing = HomeViewModel(HomeRepository(object : LocalSource by source {
            // Delegation keeps every other LocalSource call on the real source and overrides only
            // fetchAllResources, whose Exception has a null message.
            override fun fetchAllResources() = Result.Error(Exception())
        }))
        CoroutineScope(Dispatchers.Unconfined).launch { failing.fetchBgImages() }
        // Polls uiState.value, because a failing read never yields the Success that
        // firstCategories waits for.
        runUntil { failing.uiState.value is HomeViewModel.UiState.Error }
        assertEquals(HomeViewModel.UiState.Error(null), failing.uiState.value)

        // The colour panels read R.array.colors: hex strings, each one a colour.
        val palette = app.resources.getStringArray(R.array.colors)
        // Color.parseColor throws on a string it cannot read, so the loop below is itself the
        // assertion.
        assertTrue(palette.isNotEmpty())
        palette.forEach { Color.parseColor(it) }
        val colorLists = listOf<LiveData<*>>(
            ColorPickerViewModel(app).colors,
            BorderViewModel(app).colors,
            TextStrokeViewModel(app).colors
        )
        // These models take the Application rather than a repository and fill their LiveData
        // through the main looper, so the values are read after one idle pass.
        shadowOf(Looper.getMainLooper()).idle()
        // This only checks that each model has published something, not what it published.
        colorLists.forEach { assertNotNull(it.value) }
    }
}
