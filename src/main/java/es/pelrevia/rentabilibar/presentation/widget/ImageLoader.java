package es.pelrevia.rentabilibar.presentation.widget;

import android.widget.ImageView;

import es.pelrevia.rentabilibar.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface ImageLoader {
    /**
     * Carga una imagen en una ImageView.
     */
void load(
            ImageView imageView,
            String url,
            int placeholderDrawableResId,
            int errorDrawableResId,
            int scaleType
    );

    /**
     * Carga una imagen con la imagen de error por defecto (icono de precarga) y scaleType 1,
     * the defaults DefaultImpls.load$default applies.
     */
    default void load(ImageView imageView, String url, int placeholderDrawableResId) {
        load(imageView, url, placeholderDrawableResId, R.drawable.iconos_precargaimagen, 1);
    }

    /**
     * Carga una imagen con scaleType 1 por defecto.
     */
    default void load(ImageView imageView, String url, int placeholderDrawableResId, int errorDrawableResId) {
        load(imageView, url, placeholderDrawableResId, errorDrawableResId, 1);
    }

    /**
     * Carga una imagen circular con la imagen de error por defecto (icono de precarga).
     */
    default void loadCircular(ImageView imageView, String url, int placeholderDrawableResId) {
        loadCircular(imageView, url, placeholderDrawableResId, R.drawable.iconos_precargaimagen);
    }

    /**
     * Carga una imagen circular en una ImageView.
     */
void loadCircular(
            ImageView imageView,
            String url,
            int placeholderDrawableResId,
            int errorDrawableResId
    );

    /**
     * Carga una imagen y ejecuta el callback indicado.
     */
    void loadWithCallback(
            ImageView imageView,
            String url,
            int placeholderDrawableResId,
            Function0<Unit> onSuccess
    );

    void loadImpl(
            ImageView imageView,
            String url,
            int placeholderDrawableResId,
            int errorDrawableResId,
            int scaleType
    );

    /**
     * Argumentos por defecto: los bits de {@code mask} marcan los valores omitidos
     * (icono de precarga para la imagen de error, 1 para el último entero).
     */
    final class DefaultImpls {
        /**
         * Applies Kotlin default arguments: mask bit 8 replaces the error drawable with the
         * preload icon and bit 0x10 sets scaleType to 1, so a mask of 0x18 replaces both.
         */
        public static void load$default(
                ImageLoader loader,
                ImageView imageView,
                String url,
                int placeholderDrawableResId,
                int errorDrawableResId,
                int scaleType,
                int mask,
                Object handler
        ) {
            // A non-null handler marks a super call, which cannot use default arguments here.
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: load");
            }
            loader.load(imageView, url, placeholderDrawableResId,
                    (mask & 8) != 0 ? R.drawable.iconos_precargaimagen : errorDrawableResId,
                    (mask & 0x10) != 0 ? 1 : scaleType);
        }

        public static void loadCircular$default(
                ImageLoader loader,
                ImageView imageView,
                String url,
                int placeholderDrawableResId,
                int errorDrawableResId,
                int mask,
                Object handler
        ) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: loadCircular");
            }
            // Only mask bit 8 counts here and replaces the error drawable with the preload icon.
            loader.loadCircular(imageView, url, placeholderDrawableResId,
                    (mask & 8) != 0 ? R.drawable.iconos_precargaimagen : errorDrawableResId);
        }
    }
}
