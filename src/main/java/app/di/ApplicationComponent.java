/*
 * Builds and hands out the objects that activities, fragments and custom views receive by field
 * injection, using nested components: the application component, an ActivityComponent per retained
 * scope, an ActivityInjectorImpl per activity, and the view and fragment injectors inside it. At
 * the application level, the preferences, the LocalSource and three adapters are each built once
 * on first use, by double-checked locking over a volatile field. Each ActivityInjectorImpl maps
 * ViewModel class names to SwitchingProviders whose numeric ids choose what to construct. Factory
 * ids lazily create a repository provider, and every repository reads through the one shared
 * LocalSource. The activity and fragment ViewModel factories both wrap that map in a
 * HiltViewModelFactory alongside a SavedStateViewModelFactory.
 */
package app.di;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateViewModelFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.hilt.lifecycle.HiltViewModelFactory;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;

import app.adjust.OpacityFragment;
import app.background.gradient.GradientColorAdapter;
import app.background.gradient.GradientColorPickerFragment;
import app.background.BackgroundDetailsViewModelFactory;
import app.collage.adapter.CollageSelectionAdapter;
import app.collage.adapter.ColorAdapter;
import app.collage.adapter.EffectAdapter;
import app.collage.adapter.FontAdapter;
import app.collage.adapter.LayoutCategoryAdapter;
import app.collage.adapter.LayoutItemAdapter;
import app.collage.adapter.RatioAdapter;
import app.collage.adapter.StickerAdapter;
import app.collage.border.BorderFragment;
import app.collage.panel.CollageListFragment;
import app.collage.sticker.CategoryAdapter;
import app.collage.sticker.StickerItemAdapter;
import app.collage.ui.AssistedViewModelFactory;
import app.collage.ui.BackgroundImageFragment;
import app.collage.ui.GradientAdapter;
import app.colorpicker.ColorPickerFragment;
import app.corner.CornerFragment;
import app.dialog.StickerDialogFragment;
import app.draw.DrawFragment;
import app.export.ExportFragment;
import app.di2.DoubleCheck;
import app.di2.MemoizedSentinel;
import app.di2.ViewModelComponentHolder;
import app.ratio.RatioFragment;
import app.stickerhue.StickerHueFragment;
import app.prefs.AppPreferences;
import app.repository.BackgroundRepository;
import app.repository.EffectRepository;
import app.repository.FontRepository;
import app.repository.GradientRepository;
import app.repository.HomeRepository;
import app.repository.StickerRepository;
import app.source.MainLocalSource;
import app.sticker.opacity.StickerOpacityFragment;
import app.sticker2.StickerDetailsFragment;
import app.api.LocalSource;
import app.textalignment.TextAlignmentFragment;
import app.textfont.TextFontFragment;
import textopacity.TextOpacityFragment;
import app.textshadow.TextShadowFragment;
import app.textsize.TextSizeFragment;
import app.textspacing.TextSpacingFragment;
import textstroke.TextStrokeFragment;
import app.ui.EffectDetailsFragment;
import app.ui.ViewModelFactory;
import jallario.textbackgroundimages.TextBackgroundImageFragment;
import jallario.thickness.ThicknessFragment;
import jallario.thickness.ThicknessViewModelFactory;

import com.velnonor.jallario.screen.editor.EditorActivity;
import com.velnonor.jallario.screen.free_style.FreeStyleActivity;
import com.velnonor.jallario.screen.layout.LayoutActivity;
import com.velnonor.jallario.screen.share.ShareActivity;
import com.velnonor.jallario.screen.start.StartActivity;
import com.velnonor.jallario.view.DialogCategoryView;
import com.velnonor.jallario.view.LayoutCategoryView;
import com.velnonor.jallario.view.StickerItemView;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

/**
 * Holds the application-wide singletons and the activity and fragment injectors. Each lazily built
 * field starts out holding its own MemoizedSentinel object. Once the field holds anything else, that is the
 * built instance, and every later read returns that same object.
 */
public final class ApplicationComponent extends BaseApplicationComponent {
    /**
     * Each field gets a separate MemoizedSentinel object, and the provide methods lock on that object. So
     * building the storage never waits on the lock held while the preferences are built.
     */
    public volatile Object cacheInstance = new MemoizedSentinel();
    /**
     * Holds the LocalSource once provideStorage has built it; every repository the
     * SwitchingProvider creates is given this same object.
     */
    public volatile Object storageInstance = new MemoizedSentinel();

    /**
     * These three hold adapters shared across the whole application: the EffectAdapter for
     * EffectDetailsFragment, the StickerAdapter for ExportFragment and the FontAdapter for
     * TextFontFragment. Every other adapter in this file is created anew for each injection.
     */
    public volatile Object effectAdapterInstance = new MemoizedSentinel();
    public volatile Object stickerAdapterInstance = new MemoizedSentinel();
    public volatile Object fontAdapterInstance = new MemoizedSentinel();

    /**
     * Filled the first time SwitchingProvider case 5 needs it. Because it lives here rather than
     * on ActivityInjectorImpl, every activity's case 5 then reuses this one object.
     */
    public volatile SingletonProvider cacheProvider;
    /**
     * Holds the Context used to build AppPreferences and MainLocalSource. Its application
     * context is also passed to the SavedStateViewModelFactory instances.
     */
    public final ApplicationContextModule appModule;

    /**
     * Returns a new, empty Builder; setModule must be called on it before build().
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Stores the module without checking it; only Builder.build() rejects a missing module.
     */
    public ApplicationComponent(ApplicationContextModule applicationModuleParam) {
        this.appModule = applicationModuleParam;
    }

    /**
     * Does nothing, but BaseApplication.onCreate calls it before super.onCreate, so any setup
     * added here runs at that point.
     */
    @Override
    public void initialize() {
    }

    /**
     * Each call gives a new ComponentBuilder, which carries only a reference back to this
     * component.
     */
    @Override
    public ComponentBuilder activityRetainedBuilder() {
        return new ComponentBuilder();
    }

    public static final class Builder {
        /**
         * The one required module. setModule returns nothing, so calls cannot be chained, and a
         * second call replaces the first module.
         */
        public ApplicationContextModule module;

        /**
         * Fails fast when setModule was never called, so no component exists without a context
         * source. The message names the module class, giving "...ApplicationContextModule must be set".
         */
        public ApplicationComponent build() {
            if (module == null) {
                throw new IllegalStateException(ApplicationContextModule.class.getCanonicalName() + " must be set");
            } else {
                return new ApplicationComponent(module);
            }
        }

        public void setModule(ApplicationContextModule module) {
            this.module = module;
        }
    }

    /**
     * Adapts provideCache to the Provider interface so AssistedViewModelFactory case 5 receives a
     * Provider instead of the preferences object. Every get() after the first build returns the
     * same AppPreferences.
     */
    public final class SingletonProvider<T> implements Provider<T> {

        @Override
        public T get() {
            return (T) provideCache(ApplicationComponent.this);
        }
    }

    // Lazily creates the shared preferences once, guarded by double-checked locking.
    public static AppPreferences provideCache(ApplicationComponent singletonCImpl) {
        // Reads the volatile field once; if it already holds the built instance, the else branch
        // returns it without taking any lock.
        Object localCacheInstance0 = singletonCImpl.cacheInstance;
        if (localCacheInstance0 instanceof MemoizedSentinel) {
            // Locks on the sentinel object just read. Threads that raced past the first check all
            // hold that same object, so only one of them can build at a time.
            synchronized (localCacheInstance0) {
                // Reads again under the lock. Example: threads A and B both see the sentinel; A
                // builds and stores, then releases; B re-reads, finds the AppPreferences, and
                // skips straight to the return without building a second one.
                Object localCacheInstance = singletonCImpl.cacheInstance;
                if (localCacheInstance instanceof MemoizedSentinel) {
                    Context context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.appModule);
                    // A null context throws here, before the field is replaced. The field keeps
                    // its MemoizedSentinel object, so a later call tries again.
                    if (context == null) {
                        throw new NullPointerException(
                                "Cannot return null from a non-@Nullable @Provides method");
                    }
                    localCacheInstance =
                            new AppPreferences(
                                    context);
                    // Hands the field's current value and the new instance to
                    // DoubleCheck.reentrantCheck; the store below happens only if that call
                    // returns normally.
                    DoubleCheck.reentrantCheck(singletonCImpl.cacheInstance, localCacheInstance);
                    // The volatile write publishes the fully built object, so later readers take
                    // the lock-free path.
                    singletonCImpl.cacheInstance = localCacheInstance;
                }
                // Returns the local, which holds either the instance just built or the one another
                // thread stored first.
                return (AppPreferences) localCacheInstance;
            }
        } else {
            return (AppPreferences) localCacheInstance0;
        }
    }

    /**
     * Same double-checked scheme as provideCache, but on storageInstance, producing one
     * MainLocalSource. SwitchingProvider cases 2, 7, 9, 11, 13 and 16 all call it, so every
     * repository type wraps the same LocalSource.
     */
    public static LocalSource provideStorage(ApplicationComponent singletonCImpl) {
        Object localCacheInstance0 = singletonCImpl.storageInstance;
        if (localCacheInstance0 instanceof MemoizedSentinel) {
            synchronized (localCacheInstance0) {
                Object localCacheInstance = singletonCImpl.storageInstance;
                if (localCacheInstance instanceof MemoizedSentinel) {
                    Context context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.appModule);
                    // As in provideCache, a null context throws before storageInstance changes, so
                    // the next call retries.
                    if (context == null) {
                        throw new NullPointerException(
                                "Cannot return null from a non-@Nullable @Provides method");
                    }
                    localCacheInstance =
                            new MainLocalSource(
                                    context);
                    DoubleCheck.reentrantCheck(singletonCImpl.storageInstance, localCacheInstance);
                    singletonCImpl.storageInstance = localCacheInstance;
                }
                return (LocalSource) localCacheInstance;
            }
        } else {
            return (LocalSource) localCacheInstance0;
        }
    }


    /**
     * Carries only a reference to the enclosing component; nothing else is configured on it.
     */
    public final class ComponentBuilder {
        public final ApplicationComponent applicationComponent = ApplicationComponent.this;
    }

    /**
     * Builds its ActivityRetainedLifecycle lazily and creates the activity injector classes nested inside it.
     */
    public final class ActivityComponent extends BaseActivityComponent {

        /**
         * Starts as its own sentinel, so each ActivityComponent locks and memoizes independently
         * of the application-level fields.
         */
        public volatile Object retainedLifecycle = new MemoizedSentinel();

        /**
         * Same double-checked scheme as provideCache, but on this component's own field. Each
         * ActivityComponent therefore builds its own OnClearedListeners.
         */
        @Override
        public final ActivityRetainedLifecycle clearedListeners() {
            Object localLifecycle0 = retainedLifecycle;
            if (localLifecycle0 instanceof MemoizedSentinel) {
                synchronized (localLifecycle0) {
                    Object localLifecycle = retainedLifecycle;
                    if (localLifecycle instanceof MemoizedSentinel) {
                        localLifecycle = new ViewModelComponentHolder.OnClearedListeners();
                        DoubleCheck.reentrantCheck(retainedLifecycle, localLifecycle);
                        retainedLifecycle = localLifecycle;
                    }
                    return (ActivityRetainedLifecycle) localLifecycle;
                }
            } else {

                return (ActivityRetainedLifecycle) localLifecycle0;
            }
        }

        /**
         * A new ActivityComponentBuilder each call, holding only a back reference to this
         * ActivityComponent.
         */
        @Override
        public final ActivityComponentBuilder activityComponentBuilder() {
            return new ActivityComponentBuilder();
        }

        public final class ActivityComponentBuilder {
            public final ActivityComponent retainedComponent = ActivityComponent.this;
        }

        /**
         * Injector for one activity. It fills the fields of activities and views, and it owns the
         * SwitchingProvider fields behind the ViewModel factory map. Each provider field starts
         * null, is filled the first time factoryMap or a factory case needs it, and is then reused
         * for later calls on this instance.
         */
        public final class ActivityInjectorImpl extends BaseActivity {
            public final Activity activity;
            public volatile SwitchingProvider backgroundDetailsProvider;
            public volatile SwitchingProvider backgroundImageProvider;
            public volatile SwitchingProvider backgroundRepositoryProvider;
            public volatile SwitchingProvider effectProvider;
            public volatile SwitchingProvider borderProvider;
            public volatile SwitchingProvider colorPickerProvider;
            public volatile SwitchingProvider editorProvider;
            public volatile SwitchingProvider effectRepositoryProvider;
            /**
             * Wraps the activity so that factory cases 3, 4 and 17 receive a Provider returning
             * this same activity.
             */
            public Provider<Activity> activityHolder;
            public volatile SwitchingProvider gradientProvider;
            public volatile SwitchingProvider gradientRepositoryProvider;
            public volatile SwitchingProvider homeProvider;
            public volatile SwitchingProvider textFontProvider;
            public volatile SwitchingProvider homeRepositoryProvider;
            public volatile SwitchingProvider stickerProvider;
            public volatile SwitchingProvider stickerRepositoryProvider;
            public volatile SwitchingProvider textBackgroundImageProvider;
            public volatile SwitchingProvider fontRepositoryProvider;
            public volatile SwitchingProvider textStrokeProvider;
            public volatile SwitchingProvider thicknessProvider;

            /**
             * The field is assigned before the null check, but a null activity still throws before
             * the constructor finishes, so no instance with a null activity is returned.
             */
            public ActivityInjectorImpl(Activity activityParam) {
                this.activity = activityParam;
                if (activityParam == null) {
                    throw new NullPointerException("instance cannot be null");
                }
                this.activityHolder = InstanceFactory.create(activityParam);
            }

            /**
             * Both adapters are new for each injection; LayoutItemAdapter is given the injecting
             * activity itself.
             */
            @Override
            public final void injectLayoutActivity(LayoutActivity instance) {
                instance.layoutCategoryAdapter = new LayoutCategoryAdapter();
                instance.layoutItemAdapter = new LayoutItemAdapter(activity);
            }


            /**
             * This CollageSelectionAdapter is new and separate from the one CollageListFragment
             * gets; the preferences are the shared singleton.
             */
            @Override
            public final void injectStartActivity(StartActivity instance) {
                instance.secondaryAdapter = new CollageSelectionAdapter();
                instance.defaultSharedPref = provideCache(ApplicationComponent.this);
            }

            /**
             * ShareActivity, FreeStyleActivity and EditorActivity receive only the shared
             * AppPreferences.
             */
            @Override
            public final void inject(ShareActivity instance) {
                instance.sharedPref = provideCache(ApplicationComponent.this);
            }

            @Override
            public final void injectActivity(FreeStyleActivity injectedInstance) {
                injectedInstance.defaultSharedPref = provideCache(ApplicationComponent.this);
            }


            @Override
            public final void inject(EditorActivity instance) {
                instance.defaultSharedPref = provideCache(ApplicationComponent.this);
            }

            @Override
            public final void initialize() {

            }

            // Builds the view model factory or repository selected by id.
            public final class SwitchingProvider<T> implements Provider<T> {
                /**
                 * Fixed at construction and chooses the switch case in get(). Ids 0 to 18 are
                 * handled; any other value throws an AssertionError carrying the id.
                 */
                public final int id;

                public SwitchingProvider(int i) {
                    this.id = i;
                }

                /**
                 * Builds a new object on every call; nothing is memoized at this level. Factory
                 * ids lazily create and store the matching repository provider on
                 * ActivityInjectorImpl, then pass it to the factory together with a fixed selector
                 * number. Example: get() on id 6 finds effectRepositoryProvider null, stores new
                 * SwitchingProvider(7) and returns ViewModelFactory(provider, 0); each later get()
                 * on id 7 builds a new EffectRepository over the shared LocalSource.
                 */
                @Override
                public final T get() {
                    switch (this.id) {
                        // Ids 0 and 18 build factories that take no arguments.
                        case 0:
                            return (T) new BackgroundDetailsViewModelFactory();
                        case 1:
                            // Cases 1 and 14 both use backgroundRepositoryProvider (id 2), so their
                            // factories draw BackgroundRepository from the same provider object.
                            SwitchingProvider provider = ActivityInjectorImpl.this.backgroundRepositoryProvider;
                            if (provider == null) {
                                provider = new SwitchingProvider<Object>(2);
                                ActivityInjectorImpl.this.backgroundRepositoryProvider = provider;
                            }
                            return (T) new AssistedViewModelFactory(provider, 0);
                        // Repository ids are reached only through the provider that a factory case
                        // stores; factoryMap registers no key for ids 2, 7, 9, 11, 13 or 16.
                        case 2:
                            return (T) new BackgroundRepository(
                                    provideStorage(ApplicationComponent.this));
                        // Cases 3, 4 and 17 pass the activity holder instead of a repository
                        // provider, which gives those factories this activity.
                        case 3:
                            return (T) new AssistedViewModelFactory(ActivityInjectorImpl.this.activityHolder, 1);
                        case 4:
                            return (T) new AssistedViewModelFactory(ActivityInjectorImpl.this.activityHolder, 2);
                        // Unlike the repository providers, which are cached per activity, this
                        // provider is cached on ApplicationComponent.
                        case 5:
                            SingletonProvider provider2 = ApplicationComponent.this.cacheProvider;
                            if (provider2 == null) {
                                provider2 = new SingletonProvider();
                                ApplicationComponent.this.cacheProvider = provider2;
                            }
                            return (T) new AssistedViewModelFactory(provider2, 3);
                        case 6:
                            SwitchingProvider provider3 = ActivityInjectorImpl.this.effectRepositoryProvider;
                            if (provider3 == null) {
                                provider3 = new SwitchingProvider<Object>(7);
                                ActivityInjectorImpl.this.effectRepositoryProvider = provider3;
                            }
                            return (T) new ViewModelFactory(provider3, 0);
                        case 7:
                            return (T) new EffectRepository(
                                    provideStorage(ApplicationComponent.this));
                        case 8:
                            SwitchingProvider provider4 = ActivityInjectorImpl.this.gradientRepositoryProvider;
                            if (provider4 == null) {
                                provider4 = new SwitchingProvider<Object>(9);
                                ActivityInjectorImpl.this.gradientRepositoryProvider = provider4;
                            }
                            return (T) new ViewModelFactory(provider4, 2);
                        case 9:
                            return (T) new GradientRepository(
                                    provideStorage(ApplicationComponent.this));
                        case 10:
                            SwitchingProvider provider5 = ActivityInjectorImpl.this.homeRepositoryProvider;
                            if (provider5 == null) {
                                provider5 = new SwitchingProvider<Object>(11);
                                ActivityInjectorImpl.this.homeRepositoryProvider = provider5;
                            }
                            return (T) new ViewModelFactory(provider5, 4);
                        case 11:
                            return (T) new HomeRepository(
                                    provideStorage(ApplicationComponent.this));
                        case 12:
                            SwitchingProvider provider6 = ActivityInjectorImpl.this.stickerRepositoryProvider;
                            if (provider6 == null) {
                                provider6 = new SwitchingProvider<Object>(13);
                                ActivityInjectorImpl.this.stickerRepositoryProvider = provider6;
                            }
                            return (T) new ViewModelFactory(provider6, 1);
                        case 13:
                            return (T) new StickerRepository(
                                    provideStorage(ApplicationComponent.this));
                        case 14:
                            SwitchingProvider provider7 = ActivityInjectorImpl.this.backgroundRepositoryProvider;
                            if (provider7 == null) {
                                provider7 = new SwitchingProvider<Object>(2);
                                ActivityInjectorImpl.this.backgroundRepositoryProvider = provider7;
                            }
                            return (T) new ViewModelFactory(provider7, 3);
                        case 15:
                            SwitchingProvider provider8 = ActivityInjectorImpl.this.fontRepositoryProvider;
                            if (provider8 == null) {
                                provider8 = new SwitchingProvider<Object>(16);
                                ActivityInjectorImpl.this.fontRepositoryProvider = provider8;
                            }
                            return (T) new AssistedViewModelFactory(provider8, 4);
                        case 16:
                            return (T) new FontRepository(
                                    provideStorage(ApplicationComponent.this));
                        case 17:
                            return (T) new ViewModelFactory(ActivityInjectorImpl.this.activityHolder, 5);
                        case 18:
                            return (T) new ThicknessViewModelFactory();
                        default:
                            throw new AssertionError(this.id);
                    }
                }
            }

            /**
             * Returns a new ViewBuilder on each call.
             */
            @Override
            public final ViewBuilder viewComponentBuilder() {
                return new ViewBuilder();
            }

            public final class ViewBuilder implements ViewComponentBuilder {
                public View view;

                @Override
                public final ViewBuilder view(View view) {
                    this.view = view;
                    return this;
                }

                /**
                 * Makes a new CategoryViewInjector each time; its inject methods set only the
                 * shared AppPreferences.
                 */
                @Override
                public final CategoryViewInjector build() {
                    return new CategoryViewInjector();
                }
            }

            /**
             * Builds a fresh factory on each call. The Application comes from the module's
             * context, and a new map comes from factoryMap, though it holds the provider objects
             * already cached on this injector.
             */
            @Override
            public final Set<ViewModelProvider.Factory> getActivityViewModelFactory() {
                Application application = (Application) ApplicationContextModule_ProvideContextFactory.provideContext(ApplicationComponent.this.appModule).getApplicationContext();
                if (application == null) {
                    throw new NullPointerException(
                            "Cannot return null from a non-@Nullable @Provides method");
                }
                Map<String, Provider<ViewModelAssistedFactory<? extends ViewModel>>> map = this.factoryMap();
                // The cast requires the injected activity to be a ComponentActivity; any other
                // Activity throws ClassCastException here.
                ComponentActivity componentActivity = (ComponentActivity) ActivityInjectorImpl.this.activity;
                // When the activity has no intent, null is passed as the default arguments to both
                // factories.
                Bundle bundleExtras = ActivityInjectorImpl.this.activity.getIntent() != null ? ActivityInjectorImpl.this.activity.getIntent().getExtras() : null;
                SavedStateViewModelFactory savedStateFactory = new SavedStateViewModelFactory(application, componentActivity,
                        bundleExtras);

                // Returned as a one-element set whose HiltViewModelFactory wraps both the
                // saved-state factory and the class-name map.
                return Collections.singleton(new HiltViewModelFactory(componentActivity, bundleExtras, savedStateFactory, map));
            }

            /**
             * Maps each ViewModel's fully qualified class name, held as a string, to the provider
             * for its factory. There are 13 entries, matching the capacity given to newMapBuilder.
             * Renaming or moving a ViewModel class means changing its key here.
             */
            public final Map<String, Provider<ViewModelAssistedFactory<? extends ViewModel>>> factoryMap() {
                MapBuilder<String, Provider<ViewModelAssistedFactory<? extends ViewModel>>> mapBuilder = MapBuilder.newMapBuilder(13);
                // Keys pair with ids as follows: background details 0, background image 1, border
                // 3, color picker 4, editor 5, effect 6, gradient 8, home 10, sticker 12, text
                // background image 14, text font 15, text stroke 17, thickness 18.
                SwitchingProvider backgroundDetails = backgroundDetailsProvider;
                if (backgroundDetails == null) {
                    backgroundDetails = new SwitchingProvider<>(0);
                    backgroundDetailsProvider = backgroundDetails;
                }
                mapBuilder.put("com.velnonor.jallario.background.BackgroundDetailsViewModel", backgroundDetails);
                SwitchingProvider backgroundImage = backgroundImageProvider;
                if (backgroundImage == null) {
                    backgroundImage = new SwitchingProvider<>(1);
                    backgroundImageProvider = backgroundImage;
                }
                mapBuilder.put("com.velnonor.jallario.screen.background_images.BackgroundImageViewModel", backgroundImage);
                SwitchingProvider border = borderProvider;
                if (border == null) {
                    border = new SwitchingProvider<>(3);
                    borderProvider = border;
                }
                mapBuilder.put("com.velnonor.jallario.screen.border.BorderViewModel", border);
                SwitchingProvider colorPicker = colorPickerProvider;
                if (colorPicker == null) {
                    colorPicker = new SwitchingProvider<>(4);
                    colorPickerProvider = colorPicker;
                }
                mapBuilder.put("com.velnonor.jallario.screen.color_picker.ColorPickerViewModel", colorPicker);

                SwitchingProvider editor = editorProvider;
                if (editor == null) {
                    editor = new SwitchingProvider<>(5);
                    editorProvider = editor;
                }
                mapBuilder.put("com.velnonor.jallario.screen.editor.EditorViewModel", editor);

                SwitchingProvider effect = effectProvider;
                if (effect == null) {
                    effect = new SwitchingProvider<>(6);
                    effectProvider = effect;
                }
                mapBuilder.put("com.velnonor.jallario.effect.EffectViewModel", effect);

                SwitchingProvider gradient = gradientProvider;
                if (gradient == null) {
                    gradient = new SwitchingProvider<>(8);
                    gradientProvider = gradient;
                }
                mapBuilder.put("com.velnonor.jallario.screen.background_gradient.GradientColorViewModel", gradient);
                SwitchingProvider home = homeProvider;
                if (home == null) {
                    home = new SwitchingProvider<>(10);
                    homeProvider = home;
                }
                mapBuilder.put("com.velnonor.jallario.screen.start.HomeViewModel", home);
                SwitchingProvider sticker = stickerProvider;
                if (sticker == null) {
                    sticker = new SwitchingProvider<>(12);
                    stickerProvider = sticker;
                }
                mapBuilder.put("com.velnonor.jallario.screen.Stickers.StickerViewModel", sticker);

                SwitchingProvider textBackgroundImage = textBackgroundImageProvider;
                if (textBackgroundImage == null) {
                    textBackgroundImage = new SwitchingProvider<>(14);
                    textBackgroundImageProvider = textBackgroundImage;
                }
                mapBuilder.put("com.velnonor.jallario.screen.background_images_text.TextBackgroundImageViewModel", textBackgroundImage);
                SwitchingProvider textFont = textFontProvider;
                if (textFont == null) {
                    textFont = new SwitchingProvider<>(15);
                    textFontProvider = textFont;
                }
                mapBuilder.put("com.velnonor.jallario.screen.text_font.TextFontViewModel", textFont);
                SwitchingProvider textStroke = textStrokeProvider;
                if (textStroke == null) {
                    textStroke = new SwitchingProvider<>(17);
                    textStrokeProvider = textStroke;
                }
                mapBuilder.put("com.velnonor.jallario.screen.text_stroke.TextStrokeViewModel", textStroke);
                SwitchingProvider thickness = thicknessProvider;
                if (thickness == null) {
                    thickness = new SwitchingProvider<>(18);
                    thicknessProvider = thickness;
                }
                mapBuilder.put("com.velnonor.jallario.thickness.ThicknessViewModel", thickness);
                // Returned as an unmodifiable view, so callers cannot add or replace factories.
                Map map = mapBuilder.build();
                return map.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(map);
            }

            /**
             * A new FragmentBuilder on each call, holding only a back reference to this
             * ActivityInjectorImpl.
             */
            @Override
            public final FragmentBuilder fragmentComponentBuilder() {
                return new FragmentBuilder();
            }

            public final class FragmentBuilder {
                public final ActivityInjectorImpl activityComponent = ActivityInjectorImpl.this;
            }

            /**
             * Serves the three custom views; each inject method sets the view's field to the
             * shared AppPreferences.
             */
            public final class CategoryViewInjector extends BaseView {

                @Override
                public final void inject(LayoutCategoryView instance) {
                    instance.defaultSharedPref = provideCache(ApplicationComponent.this);
                }


                @Override
                public final void inject(StickerItemView instance) {
                    instance.defaultSharedPref = provideCache(ApplicationComponent.this);
                }

                @Override
                public final void inject(DialogCategoryView instance) {
                    instance.defaultSharedPref = provideCache(ApplicationComponent.this);
                }

            }


            /**
             * Injector for one fragment. ColorAdapter, GradientAdapter, RatioAdapter,
             * CategoryAdapter, StickerItemAdapter and similar adapters are made fresh for each
             * injection. EffectDetailsFragment, ExportFragment and TextFontFragment instead share
             * application-wide adapters memoized in ApplicationComponent fields.
             */
            public final class FragmentInjectorImpl extends BaseFragment {
                public final Fragment fragment;


                /**
                 * Unlike ActivityInjectorImpl, this constructor does no null check;
                 * getFragmentViewModelFactory dereferences the fragment, so it must be non-null by
                 * then.
                 */
                public FragmentInjectorImpl(Fragment fragment) {
                    this.fragment = fragment;
                }


                @Override
                public final void injectStickerHueFragment(StickerHueFragment fragment) {
                    provideCache(ApplicationComponent.this);
                }

                /**
                 * Text stroke and text shadow each get their own new ColorAdapter along with the
                 * shared preferences.
                 */
                @Override
                public void injectTextStrokeFragment(TextStrokeFragment injectedInstance) {
                    injectedInstance.defaultSharedPref = provideCache(ApplicationComponent.this);
                    injectedInstance.colorAdapter = new ColorAdapter();
                }

                @Override
                public void injectTextShadowFragment(TextShadowFragment injectedInstance) {
                    injectedInstance.defaultSharedPref = provideCache(ApplicationComponent.this);
                    injectedInstance.colorAdapter = new ColorAdapter();

                }

                @Override
                public void injectTextOpacityFragment(TextOpacityFragment injectedInstance) {
                    injectedInstance.defaultSharedPref = provideCache(ApplicationComponent.this);
                }

                @Override
                public void inject(TextSizeFragment injectedInstance) {
                    injectedInstance.defaultSharedPref = provideCache(ApplicationComponent.this);
                }

                @Override
                public void injectTextSpacingFragment(TextSpacingFragment injectedInstance) {
                    injectedInstance.defaultSharedPref = provideCache(ApplicationComponent.this);
                }

                /**
                 * One FontAdapter serves the whole application, built by the same double-checked
                 * scheme as provideCache, so every TextFontFragment shares its state. Inside the
                 * lock the local is overwritten with whatever the field holds, so a thread that
                 * lost the race still gets the winner's adapter.
                 */
                @Override
                public void injectTextFontFragment(TextFontFragment textFontFragment) {
                    provideCache(ApplicationComponent.this);
                    Object localFontAdapter0 = ApplicationComponent.this.fontAdapterInstance;
                    if (localFontAdapter0 instanceof MemoizedSentinel) {
                        synchronized (localFontAdapter0) {
                            Object localFontAdapter = ApplicationComponent.this.fontAdapterInstance;
                            if (localFontAdapter instanceof MemoizedSentinel) {
                                localFontAdapter = new FontAdapter();
                                DoubleCheck.reentrantCheck(ApplicationComponent.this.fontAdapterInstance, localFontAdapter);
                                ApplicationComponent.this.fontAdapterInstance = localFontAdapter;
                            }
                            localFontAdapter0 = localFontAdapter;
                        }
                    }
                    textFontFragment.fontAdapter = (FontAdapter) localFontAdapter0;
                }



                @Override
                public final void injectOpacityFragment(OpacityFragment fragment) {
                    provideCache(ApplicationComponent.this);
                }

                @Override
                public final void injectRatioFragment(RatioFragment fragment) {
                    provideCache(ApplicationComponent.this);
                    fragment.ratioAdapter = new RatioAdapter();
                }

                /**
                 * The two background image fragments each get their own new GradientAdapter; no
                 * adapter is shared between them.
                 */
                @Override
                public void inject(BackgroundImageFragment backgroundImageFragment) {
                    backgroundImageFragment.adapter = new GradientAdapter();
                }

                @Override
                public void inject(TextBackgroundImageFragment textBackgroundImageFragment) {
                    textBackgroundImageFragment.adapter = new GradientAdapter();

                }


                @Override
                public void injectTextAlignmentFragment(TextAlignmentFragment instance) {
                    instance.defaultSharedPref = provideCache(ApplicationComponent.this);
                }



                @Override
                public void inject(StickerDetailsFragment appFragment) {
                    provideCache(ApplicationComponent.this);
                }

                /**
                 * As with the font adapter, one EffectAdapter is shared by every
                 * EffectDetailsFragment in the application; the lock is effectAdapterInstance's
                 * own sentinel.
                 */
                @Override
                public void inject(EffectDetailsFragment fragment) {
                    fragment.defaultSharedPref = provideCache(ApplicationComponent.this);

                    Object localEffectAdapter0 = ApplicationComponent.this.effectAdapterInstance;
                    if (localEffectAdapter0 instanceof MemoizedSentinel) {
                        synchronized (localEffectAdapter0) {
                            Object localEffectAdapter = ApplicationComponent.this.effectAdapterInstance;
                            if (localEffectAdapter instanceof MemoizedSentinel) {
                                localEffectAdapter = new EffectAdapter();
                                DoubleCheck.reentrantCheck(ApplicationComponent.this.effectAdapterInstance, localEffectAdapter);
                                ApplicationComponent.this.effectAdapterInstance = localEffectAdapter;
                            }
                            localEffectAdapter0 = localEffectAdapter;
                        }
                    }
                    fragment.effectAdapter = (EffectAdapter) localEffectAdapter0;
                }

                @Override
                public void initialize() {

                }

                @Override
                public void inject() {

                }

                @Override
                public final void injectCornerFragment(CornerFragment fragment) {
                    provideCache(ApplicationComponent.this);
                }

                @Override
                public final void injectStickerOpacityFragment(StickerOpacityFragment fragment) {
                    provideCache(ApplicationComponent.this);
                }

                /**
                 * Both sticker adapters are new for each dialog; only the preferences are shared.
                 */
                @Override
                public final void bindStickerDialog(StickerDialogFragment injectedInstance) {
                    injectedInstance.categoryAdapter = new CategoryAdapter();
                    injectedInstance.itemAdapter = new StickerItemAdapter();
                    injectedInstance.sharedPref = provideCache(ApplicationComponent.this);
                }

                @Override
                public final void injectCollageListFragment(CollageListFragment instance) {
                    instance.collageAdapter = new CollageSelectionAdapter();
                }

                /**
                 * Like the activity's getActivityViewModelFactory(), but bound to this fragment. Saved
                 * state and default arguments come from the fragment's arguments, which may be null.
                 */
                @Override
                public final Set<ViewModelProvider.Factory> getFragmentViewModelFactory() {
                    Application application = (Application) ApplicationContextModule_ProvideContextFactory.provideContext(ApplicationComponent.this.appModule).getApplicationContext();

                    if (application == null) {
                        throw new NullPointerException(
                                "Cannot return null from a non-@Nullable @Provides method");
                    }
                    // Uses the enclosing activity's factoryMap, so a fragment and its activity
                    // resolve ViewModels through the same provider objects.
                    Map<String, Provider<ViewModelAssistedFactory<? extends ViewModel>>> map = ActivityInjectorImpl.this.factoryMap();

                    Fragment fragment = this.fragment;
                    Bundle frgBundle = fragment.getArguments();

                    SavedStateViewModelFactory savedStateFactory = new SavedStateViewModelFactory(application, fragment, frgBundle);

                    return Collections.singleton(new HiltViewModelFactory(fragment, frgBundle, savedStateFactory, map));
                }

                @Override
                public void injectBorderFragment(BorderFragment borderFragment) {
                    borderFragment.colorAdapter = new ColorAdapter();
                    provideCache(ApplicationComponent.this);

                }

                /**
                 * Two overloads serve two different ColorPickerFragment classes, one from
                 * app.color and the imported one from app.colorpicker; each gets a new
                 * ColorAdapter.
                 */
                @Override
                public void injectColorPickerFragment(app.color.ColorPickerFragment injectedInstance) {
                    provideCache(ApplicationComponent.this);
                    injectedInstance.colorAdapter = new ColorAdapter();
                }

                @Override
                public void injectColorPickerFragment(ColorPickerFragment injectedInstance) {

                    provideCache(ApplicationComponent.this);
                    injectedInstance.colorAdapter = new ColorAdapter();

                }

                @Override
                public void injectGradientColorPickerFragment(GradientColorPickerFragment gradientColorPickerFragment) {
                    gradientColorPickerFragment.gradientAdapter = new GradientColorAdapter();
                }

                @Override
                public void injectDrawFragment(DrawFragment drawFragment) {
                    provideCache(ApplicationComponent.this);
                    drawFragment.colorAdapter = new ColorAdapter();

                }

                /**
                 * The StickerAdapter is application-wide and memoized like the font adapter, so
                 * every ExportFragment shares one instance.
                 */
                @Override
                public void injectExportFragment(ExportFragment injectedInstance) {
                    provideCache(ApplicationComponent.this);
                    Object localStickerAdapter0 = ApplicationComponent.this.stickerAdapterInstance;
                    if (localStickerAdapter0 instanceof MemoizedSentinel) {
                        synchronized (localStickerAdapter0) {
                            Object localStickerAdapter = ApplicationComponent.this.stickerAdapterInstance;
                            if (localStickerAdapter instanceof MemoizedSentinel) {
                                localStickerAdapter = new StickerAdapter();
                                DoubleCheck.reentrantCheck(ApplicationComponent.this.stickerAdapterInstance, localStickerAdapter);
                                ApplicationComponent.this.stickerAdapterInstance = localStickerAdapter;
                            }
                            localStickerAdapter0 = localStickerAdapter;
                        }
                    }
                    injectedInstance.adapter = (StickerAdapter) localStickerAdapter0;
                }

                @Override
                public void injectFragment(ThicknessFragment thicknessFragment) {
                    new ColorAdapter();
                    provideCache(ApplicationComponent.this);
                }
            }
        }
    }
}
