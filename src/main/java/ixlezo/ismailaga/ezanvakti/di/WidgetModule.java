/*
 * Binds Widget_4x2 to the widget passed to the constructor; every request for that type returns
 * this one reference.
 */
package ixlezo.ismailaga.ezanvakti.di;

import dagger.Provides;

import ixlezo.ismailaga.ezanvakti.widgets.Widget_4x2;

@dagger.Module
class WidgetModule {

    Widget_4x2 widget4x2;

    WidgetModule(Widget_4x2 widget) {
        widget4x2 = widget;
    }

    @Provides
    Widget_4x2 provideLocationWidgetModule() {
        return widget4x2;
    }
}
