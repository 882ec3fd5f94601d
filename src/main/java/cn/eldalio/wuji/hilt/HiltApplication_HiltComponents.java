/*
 * Declares the Dagger component tree for the app, rooted at SingletonC. SingletonC parents
 * ActivityRetainedC and ServiceC. ActivityRetainedC parents ActivityC and ViewModelC. ActivityC
 * parents FragmentC and ViewC, and FragmentC parents ViewWithFragmentC. Each nested builder module
 * attaches one subcomponent to whichever component installs it and binds that subcomponent's
 * Builder to the matching Hilt builder interface, which is how a parent creates its children. A
 * child can use all bindings of its ancestors, and each scope annotation limits a scoped binding
 * to one instance per component of that kind.
 */
package cn.eldalio.wuji.hilt;

import cn.eldalio.wuji.main.MainActivity_GeneratedInjector;
import cn.eldalio.wuji.main.setting.local.AppDataEntryPoint;
import cn.eldalio.wuji.main.question.QuestionViewModel_HiltModules;
import cn.eldalio.wuji.main.setting.cloud.jgy.JgyBindViewModel_HiltModules;
import cn.eldalio.wuji.main.setting.local.LocalBackupViewModel_HiltModules;
import cn.eldalio.wuji.main.test.TestMainViewViewModel_HiltModules;
import cn.eldalio.wuji.main.test.V1ViewModel_HiltModules;
import cn.eldalio.wuji.main.test.V2ViewModel_HiltModules;
import cn.eldalio.wuji.module.base.BaseModule;
import cn.eldalio.wuji.module.base.views.webdav.WebDavViewModel_HiltModules;
import cn.eldalio.wuji.module.base.vm.WebDAVUserViewModel_HiltModules;
import cn.eldalio.wuji.module.ware.WareModule;
import cn.eldalio.wuji.module.ware.vm.WareAppConfigViewModel_HiltModules;
import cn.eldalio.wuji.module.ware.vm.WareCatalogViewModel_HiltModules;
import cn.eldalio.wuji.module.ware.vm.WareDataViewModel_HiltModules;
import cn.eldalio.wuji.module.ware.vm.WareMasterViewModel_HiltModules;
import cn.eldalio.wuji.ui.component.nav.SecretViewModel_HiltModules;
import cn.eldalio.wuji.ui.component.nav.SwipeViewModel_HiltModules;
import cn.eldalio.wuji.vm.AppSettingViewModel_HiltModules;
import cn.eldalio.wuji.vm.AppViewModel_HiltModules;
import cn.eldalio.wuji.vm.ColorViewModel_HiltModules;
import cn.eldalio.wuji.vm.FestivalViewModel_HiltModules;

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
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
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
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.android.scopes.ActivityScoped;
import dagger.hilt.android.scopes.FragmentScoped;
import dagger.hilt.android.scopes.ServiceScoped;
import dagger.hilt.android.scopes.ViewModelScoped;
import dagger.hilt.android.scopes.ViewScoped;
import javax.inject.Singleton;

/**
 * The private constructor keeps this class a namespace for the nested types; it is never
 * instantiated.
 */
public final class HiltApplication_HiltComponents {
  private HiltApplication_HiltComponents() {
  }

  /**
   * Installed in SingletonC, so ServiceC becomes a direct child of the root. Code asking for the
   * general ServiceComponentBuilder receives ServiceC's builder through this binding.
   */
  @dagger.Module(
      subcomponents = HiltApplication_HiltComponents.ServiceC.class
  )
  static interface ServiceCBuilderModule {
    @Binds
    ServiceComponentBuilder bind(HiltApplication_HiltComponents.ServiceC.Builder builder);
  }

  /**
   * Installed in SingletonC, making ActivityRetainedC a child of the root, from which it inherits
   * every singleton binding.
   */
  @dagger.Module(
      subcomponents = HiltApplication_HiltComponents.ActivityRetainedC.class
  )
  static interface ActivityRetainedCBuilderModule {
    @Binds
    ActivityRetainedComponentBuilder bind(
        HiltApplication_HiltComponents.ActivityRetainedC.Builder builder);
  }

  /**
   * Installed in ActivityRetainedC, so each activity component is created from a retained
   * component. Activity-scoped objects can therefore depend on retained-scoped and singleton
   * objects.
   */
  @dagger.Module(
      subcomponents = HiltApplication_HiltComponents.ActivityC.class
  )
  static interface ActivityCBuilderModule {
    @Binds
    ActivityComponentBuilder bind(HiltApplication_HiltComponents.ActivityC.Builder builder);
  }

  /**
   * Installed in ActivityRetainedC, so ViewModels can reach retained and singleton bindings. They
   * cannot reach activity, fragment or view bindings, which sit on a separate branch.
   */
  @dagger.Module(
      subcomponents = HiltApplication_HiltComponents.ViewModelC.class
  )
  static interface ViewModelCBuilderModule {
    @Binds
    ViewModelComponentBuilder bind(HiltApplication_HiltComponents.ViewModelC.Builder builder);
  }

  /**
   * Installed in ActivityC, so plain views are created under the activity and see only
   * activity-level and higher bindings.
   */
  @dagger.Module(
      subcomponents = HiltApplication_HiltComponents.ViewC.class
  )
  static interface ViewCBuilderModule {
    @Binds
    ViewComponentBuilder bind(HiltApplication_HiltComponents.ViewC.Builder builder);
  }

  /**
   * Installed in ActivityC, making each fragment component a child of its activity's component.
   */
  @dagger.Module(
      subcomponents = HiltApplication_HiltComponents.FragmentC.class
  )
  static interface FragmentCBuilderModule {
    @Binds
    FragmentComponentBuilder bind(HiltApplication_HiltComponents.FragmentC.Builder builder);
  }

  /**
   * Installed in FragmentC, so views created through a fragment also see fragment bindings. ViewC,
   * by contrast, hangs directly off ActivityC.
   */
  @dagger.Module(
      subcomponents = HiltApplication_HiltComponents.ViewWithFragmentC.class
  )
  static interface ViewWithFragmentCBuilderModule {
    @Binds
    ViewWithFragmentComponentBuilder bind(
        HiltApplication_HiltComponents.ViewWithFragmentC.Builder builder);
  }

  @Component(
      modules = {
          AppModule.class,
          ApplicationContextModule.class,
          BaseModule.class,
          HiltApplication_HiltComponents.ActivityRetainedCBuilderModule.class,
          HiltApplication_HiltComponents.ServiceCBuilderModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          WareModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements HiltApplication_GeneratedInjector,
      AppDataEntryPoint,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent {
  }

  /**
   * Lists the BindsModule of each ViewModel; these feed the factories exposed through
   * ViewModelFactoriesEntryPoint. The same 18 ViewModels appear as KeyModules in
   * ActivityRetainedC, and a ViewModel present in only one of the two lists cannot be created
   * through Hilt.
   */
  @Subcomponent(
      modules = {
          AppSettingViewModel_HiltModules.BindsModule.class,
          AppViewModel_HiltModules.BindsModule.class,
          ColorViewModel_HiltModules.BindsModule.class,
          FestivalViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          JgyBindViewModel_HiltModules.BindsModule.class,
          LocalBackupViewModel_HiltModules.BindsModule.class,
          QuestionViewModel_HiltModules.BindsModule.class,
          SecretViewModel_HiltModules.BindsModule.class,
          SwipeViewModel_HiltModules.BindsModule.class,
          TestMainViewViewModel_HiltModules.BindsModule.class,
          V1ViewModel_HiltModules.BindsModule.class,
          V2ViewModel_HiltModules.BindsModule.class,
          WareAppConfigViewModel_HiltModules.BindsModule.class,
          WareCatalogViewModel_HiltModules.BindsModule.class,
          WareDataViewModel_HiltModules.BindsModule.class,
          WareMasterViewModel_HiltModules.BindsModule.class,
          WebDAVUserViewModel_HiltModules.BindsModule.class,
          WebDavViewModel_HiltModules.BindsModule.class
      }
  )
  @ViewModelScoped
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    // Extending ViewModelComponentBuilder lets ViewModelCBuilderModule return this builder
    // wherever the general Hilt type is requested; the same pattern holds for every nested Builder
    // below.
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Implementing MainActivity_GeneratedInjector makes this the component that injects
   * MainActivity. DefaultViewModelFactories.ActivityEntryPoint gives the activity the factory that
   * routes Hilt ViewModels to ViewModelC.
   */
  @Subcomponent(
      modules = {
          HiltApplication_HiltComponents.FragmentCBuilderModule.class,
          HiltApplication_HiltComponents.ViewCBuilderModule.class,
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class
      }
  )
  @ActivityScoped
  public abstract static class ActivityC implements MainActivity_GeneratedInjector,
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

  /**
   * Sits between the root and each activity, so its scoped bindings outlive a single activity
   * instance across configuration changes. Its KeyModules tell the ViewModel factory which
   * ViewModel classes Hilt manages.
   */
  @Subcomponent(
      modules = {
          AppSettingViewModel_HiltModules.KeyModule.class,
          AppViewModel_HiltModules.KeyModule.class,
          ColorViewModel_HiltModules.KeyModule.class,
          FestivalViewModel_HiltModules.KeyModule.class,
          HiltApplication_HiltComponents.ActivityCBuilderModule.class,
          HiltApplication_HiltComponents.ViewModelCBuilderModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          JgyBindViewModel_HiltModules.KeyModule.class,
          LocalBackupViewModel_HiltModules.KeyModule.class,
          QuestionViewModel_HiltModules.KeyModule.class,
          SecretViewModel_HiltModules.KeyModule.class,
          SwipeViewModel_HiltModules.KeyModule.class,
          TestMainViewViewModel_HiltModules.KeyModule.class,
          V1ViewModel_HiltModules.KeyModule.class,
          V2ViewModel_HiltModules.KeyModule.class,
          WareAppConfigViewModel_HiltModules.KeyModule.class,
          WareCatalogViewModel_HiltModules.KeyModule.class,
          WareDataViewModel_HiltModules.KeyModule.class,
          WareMasterViewModel_HiltModules.KeyModule.class,
          WebDAVUserViewModel_HiltModules.KeyModule.class,
          WebDavViewModel_HiltModules.KeyModule.class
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
   * Installs no modules of its own, so a service sees only what SingletonC provides plus the
   * ServiceComponent defaults.
   */
  @Subcomponent
  @ServiceScoped
  public abstract static class ServiceC implements ServiceComponent, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  /**
   * Its FragmentEntryPoint gives fragments the ViewModel factory, and its builder module lets it
   * create ViewWithFragmentC.
   */
  @Subcomponent(
      modules = {
          HiltApplication_HiltComponents.ViewWithFragmentCBuilderModule.class
      }
  )
  @FragmentScoped
  public abstract static class FragmentC implements FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Declares no modules; views created through a fragment here see bindings from the fragment,
   * activity, retained and singleton levels.
   */
  @Subcomponent
  @ViewScoped
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Declares no modules; views created here see activity-level and higher bindings but none from
   * any fragment.
   */
  @Subcomponent
  @ViewScoped
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }
}
