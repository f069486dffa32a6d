/*
 * Declares the app's Dagger component tree for Hilt, with `SingletonC` as the root `@Component`
 * and each other nested abstract class as a `@Subcomponent` with a narrower lifetime. Each parent
 * reaches a child through a `*CBuilderModule`. The module names the child in `subcomponents` and
 * binds the child's Builder to the matching Hilt builder interface, and the module sits in the
 * parent's module list. This gives `SingletonC` → `ActivityRetainedC` → `ActivityC` → `FragmentC`
 * → `ViewWithFragmentC`, with `ServiceC` under `SingletonC`, `ViewModelC` under
 * `ActivityRetainedC` and `ViewC` under `ActivityC`. The entry-point interfaces each component
 * implements are how Hilt's component managers fetch child builders at runtime. The
 * `*_GeneratedInjector` interfaces decide which app classes each component can inject.
 */
package com.peldato.imagedatacollector;

import androidx.hilt.work.HiltWrapper_WorkerFactoryModule;

import com.peldato.imagedatacollector.camera.CameraActivity_GeneratedInjector;
import com.peldato.imagedatacollector.crash.CrashActivity_GeneratedInjector;
import com.peldato.imagedatacollector.di.AccountRepositoryModule;
import com.peldato.imagedatacollector.di.AccountUseCaseModule;
import com.peldato.imagedatacollector.di.DatabaseModule;
import com.peldato.imagedatacollector.di.FileUtilityModule;
import com.peldato.imagedatacollector.di.ImageAdapterModule;
import com.peldato.imagedatacollector.di.ImageRepositoryModule;
import com.peldato.imagedatacollector.di.ImageUseCaseModule;
import com.peldato.imagedatacollector.di.NetworkModule;
import com.peldato.imagedatacollector.di.PreferencesModule;
import com.peldato.imagedatacollector.di.StoreAdapterModule;
import com.peldato.imagedatacollector.di.StoreRepositoryModule;
import com.peldato.imagedatacollector.di.StoreUseCaseModule;
import com.peldato.imagedatacollector.image.ImageListFragment_GeneratedInjector;
import com.peldato.imagedatacollector.image.ImageListViewModel_HiltModules;
import com.peldato.imagedatacollector.image.ImageSyncWorker_HiltModule;
import com.peldato.imagedatacollector.image.ViewMultipleImagesViewModel_HiltModules;
import com.peldato.imagedatacollector.login.LoginFragment_GeneratedInjector;
import com.peldato.imagedatacollector.login.LoginViewModel_HiltModules;
import com.peldato.imagedatacollector.login.NewPasswordFragment_GeneratedInjector;
import com.peldato.imagedatacollector.splash.SplashFragment_GeneratedInjector;
import com.peldato.imagedatacollector.splash.SplashViewModel_HiltModules;
import com.peldato.imagedatacollector.store.StoreListFragment_GeneratedInjector;
import com.peldato.imagedatacollector.store.StoreListViewModel_HiltModules;

import dagger.Binds;
import dagger.Component;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

public final class ImageDataApplication_HiltComponents {
  /**
   * Holder for the nested component types only, so it is never instantiated.
   */
  private ImageDataApplication_HiltComponents() {
  }

  /**
   * Leaf component for views created inside a fragment, built from `FragmentC`. It lists no
   * modules and no injectors, so it adds no bindings of its own.
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    /**
     * Dagger implements this Builder, and `ViewWithFragmentCBuilderModule` exposes it under Hilt's
     * `ViewWithFragmentComponentBuilder` type.
     */
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Fragment-level component, created from `ActivityC`, that injects the five fragments whose
   * injector interfaces it implements. Its entry points give fragments their default view model
   * factories and give `ViewComponentManager` the `ViewWithFragmentC` builder. A new injected
   * fragment needs its injector interface added here.
   */
  @Subcomponent(
      modules = ViewWithFragmentCBuilderModule.class
  )
  public abstract static class FragmentC implements ImageListFragment_GeneratedInjector,
      LoginFragment_GeneratedInjector,
      NewPasswordFragment_GeneratedInjector,
      SplashFragment_GeneratedInjector,
      StoreListFragment_GeneratedInjector,
      FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Component for views attached directly to an activity, built from `ActivityC` through
   * `ViewCBuilderModule`, with no modules or injectors.
   */
  @Subcomponent
  public abstract static class ViewC implements ViewComponent,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  @Subcomponent(
      modules = {
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          ImageListViewModel_HiltModules.BindsModule.class,
          LoginViewModel_HiltModules.BindsModule.class,
          MainViewModel_HiltModules.BindsModule.class,
          SplashViewModel_HiltModules.BindsModule.class,
          StoreListViewModel_HiltModules.BindsModule.class,
          ViewMultipleImagesViewModel_HiltModules.BindsModule.class
      }
  )
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Activity-level component, created from `ActivityRetainedC`, that injects `MainActivity`,
   * `CameraActivity` and `CrashActivity`. Its builder modules make `FragmentC` and `ViewC` its
   * children. The manager entry points let fragments and views obtain those builders from the
   * hosting activity's component.
   */
  @Subcomponent(
      modules = {
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class
      }
  )
  public abstract static class ActivityC implements MainActivity_GeneratedInjector,
      CameraActivity_GeneratedInjector,
      CrashActivity_GeneratedInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  @Subcomponent(
      modules = {
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class,
          ImageListViewModel_HiltModules.KeyModule.class,
          LoginViewModel_HiltModules.KeyModule.class,
          MainViewModel_HiltModules.KeyModule.class,
          SplashViewModel_HiltModules.KeyModule.class,
          StoreListViewModel_HiltModules.KeyModule.class,
          ViewMultipleImagesViewModel_HiltModules.KeyModule.class
      }
  )
  @ActivityRetainedScoped
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Service-level component built from `SingletonC`. It implements no service injector, so no
   * service class is member-injected through it.
   */
  @Subcomponent
  public abstract static class ServiceC implements ServiceComponent,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  @Component(
      modules = {
          AccountRepositoryModule.class,
          AccountUseCaseModule.class,
          ApplicationContextModule.class,
          DatabaseModule.class,
          FileUtilityModule.class,
          HiltWrapper_WorkerFactoryModule.class,
          ImageAdapterModule.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class,
          ImageRepositoryModule.class,
          ImageSyncWorker_HiltModule.class,
          ImageUseCaseModule.class,
          NetworkModule.class,
          PreferencesModule.class,
          StoreAdapterModule.class,
          StoreRepositoryModule.class,
          StoreUseCaseModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements ImageDataApplication_GeneratedInjector,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent {
  }

  /**
   * The `subcomponents` attribute makes `ViewWithFragmentC` a child of whichever component
   * installs this module, which is `FragmentC`.
   */
  @dagger.Module(
      subcomponents = ImageDataApplication_HiltComponents.ViewWithFragmentC.class
  )
  interface ViewWithFragmentCBuilderModule {
    @Binds
    ViewWithFragmentComponentBuilder bind(
        ImageDataApplication_HiltComponents.ViewWithFragmentC.Builder builder);
  }

  /**
   * Installed in `ActivityC`, making `FragmentC` its child.
   */
  @dagger.Module(
      subcomponents = ImageDataApplication_HiltComponents.FragmentC.class
  )
  interface FragmentCBuilderModule {
    @Binds
    FragmentComponentBuilder bind(ImageDataApplication_HiltComponents.FragmentC.Builder builder);
  }

  /**
   * Installed in `ActivityC`, making `ViewC` its child.
   */
  @dagger.Module(
      subcomponents = ImageDataApplication_HiltComponents.ViewC.class
  )
  interface ViewCBuilderModule {
    @Binds
    ViewComponentBuilder bind(ImageDataApplication_HiltComponents.ViewC.Builder builder);
  }

  /**
   * Installed in `ActivityRetainedC`, making `ViewModelC` its child, so view model bindings see
   * retained-scoped instances.
   */
  @dagger.Module(
      subcomponents = ImageDataApplication_HiltComponents.ViewModelC.class
  )
  interface ViewModelCBuilderModule {
    @Binds
    ViewModelComponentBuilder bind(ImageDataApplication_HiltComponents.ViewModelC.Builder builder);
  }

  /**
   * Installed in `ActivityRetainedC`, making `ActivityC` its child.
   */
  @dagger.Module(
      subcomponents = ImageDataApplication_HiltComponents.ActivityC.class
  )
  interface ActivityCBuilderModule {
    @Binds
    ActivityComponentBuilder bind(ImageDataApplication_HiltComponents.ActivityC.Builder builder);
  }

  /**
   * Installed in `SingletonC`, making `ActivityRetainedC` its child.
   */
  @dagger.Module(
      subcomponents = ImageDataApplication_HiltComponents.ActivityRetainedC.class
  )
  interface ActivityRetainedCBuilderModule {
    @Binds
    ActivityRetainedComponentBuilder bind(
        ImageDataApplication_HiltComponents.ActivityRetainedC.Builder builder);
  }

  /**
   * Installed in `SingletonC`, making `ServiceC` its child.
   */
  @dagger.Module(
      subcomponents = ImageDataApplication_HiltComponents.ServiceC.class
  )
  interface ServiceCBuilderModule {
    @Binds
    ServiceComponentBuilder bind(ImageDataApplication_HiltComponents.ServiceC.Builder builder);
  }
}
