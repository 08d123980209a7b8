/*
 * Lets the graph obtain the Widget_4x2 stored in a WidgetModule; each get() calls the module again
 * and returns its saved reference unchanged.
 */
package ixlezo.ismailaga.ezanvakti.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ixlezo.ismailaga.ezanvakti.widgets.Widget_4x2;

public final class WidgetModule_ProvideLocationWidgetModuleFactory implements Factory<Widget_4x2> {
  private final WidgetModule module;

  public WidgetModule_ProvideLocationWidgetModuleFactory(WidgetModule module) {
    this.module = module;
  }

  @Override
  public Widget_4x2 get() {
    return provideLocationWidgetModule(module);
  }

  public static WidgetModule_ProvideLocationWidgetModuleFactory create(WidgetModule module) {
    return new WidgetModule_ProvideLocationWidgetModuleFactory(module);
  }

  public static Widget_4x2 provideLocationWidgetModule(WidgetModule instance) {
    // If the module holds null, this throws NullPointerException with the message instead of
    // returning it.
    return Preconditions.checkNotNull(instance.provideLocationWidgetModule(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
