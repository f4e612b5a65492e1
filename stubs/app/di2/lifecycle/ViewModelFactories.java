package app.di2.lifecycle;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import java.util.Set;

import dagger.hilt.EntryPoints;
import dagger.hilt.internal.Preconditions;

/**
 * Small working replacement for the early Hilt DefaultViewModelFactories, whose entry points
 * return a Set of factories (hilt-android 2.42 serves only the later form). An injected activity
 * or fragment asks its component for the default view model factory through these entry points.
 */
public final class ViewModelFactories {

    private ViewModelFactories() {
    }

    public static ViewModelProvider.Factory getActivityFactory(ComponentActivity activity) {
        return getFactoryFromSet(
                EntryPoints.get(activity, ActivityEntryPoint.class).getActivityViewModelFactory());
    }

    public static ViewModelProvider.Factory getFragmentFactory(Fragment fragment) {
        return getFactoryFromSet(
                EntryPoints.get(fragment, FragmentEntryPoint.class).getFragmentViewModelFactory());
    }

    private static ViewModelProvider.Factory getFactoryFromSet(Set<ViewModelProvider.Factory> set) {
        if (set.isEmpty()) {
            return null;
        }
        Preconditions.checkState(set.size() == 1,
                "At most one default view model factory is expected. Found %s", set);
        ViewModelProvider.Factory factory = set.iterator().next();
        Preconditions.checkState(factory != null, "Default view model factory must not be null.");
        return factory;
    }

    public interface ActivityEntryPoint {
        Set<ViewModelProvider.Factory> getActivityViewModelFactory();
    }

    public interface FragmentEntryPoint {
        Set<ViewModelProvider.Factory> getFragmentViewModelFactory();
    }
}
