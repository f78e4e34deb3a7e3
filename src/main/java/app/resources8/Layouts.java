/*
 * Aliases for two layout ids from this package's R; never instantiated.
 */
package app.resources8;

/**
 * Layouts of the news module.
 */
public final class Layouts {
    public static final int news_module_layout = R.layout.news_module_layout;
    public static final int custom_screen = R.layout.custom_screen;

    private Layouts() {
    }
}
