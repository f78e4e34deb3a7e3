/*
 * Wraps a fixed i0_2 config as a p1_2 options object. Every query method except j() forwards to a
 * static helper on o1_2, passing itself as the receiver, while j() hands back the wrapped config.
 * The nested Builder collects options in a mutable g1_2, and build() passes them through k1_2.E
 * into a new instance. fromConfig seeds a builder from each option of another config that the
 * capture-request prefix selects.
 */
package camera;

import androidx.camera.core.impl.f1_2;
import androidx.camera.core.impl.g1_2;
import androidx.camera.core.impl.i0_2;
import androidx.camera.core.impl.k1_2;
import androidx.camera.core.impl.o1_2;
import androidx.camera.core.impl.p1_2;

import config.ConfigBuilder;

import java.util.Set;

public class Camera2CaptureRequestOptions implements p1_2 {
    private final i0_2 config;


    public Camera2CaptureRequestOptions( i0_2 config) {
        this.config = config;
    }

    @Override
    public Object a( i0_2.a_2 option) {
        return o1_2.f((p1_2) this, option);
    }

    @Override
    public boolean b( i0_2.a_2 option) {
        return o1_2.a((p1_2) this, option);
    }

    @Override
    public Set c() {
        return o1_2.e((p1_2) this);
    }

    @Override
    public Object d( i0_2.a_2 option, Object obj) {
        return o1_2.g((p1_2) this, option, obj);
    }

    @Override
    public i0_2.c_2 e( i0_2.a_2 option) {
        return o1_2.c((p1_2) this, option);
    }

    @Override
    public i0_2 j() {
        return this.config;
    }

    @Override
    public void o( String str, i0_2.b_2 matcher) {
        o1_2.b((p1_2) this, str, matcher);
    }

    @Override
    public Object p( i0_2.a_2 option, i0_2.c_2 priority) {
        return o1_2.h((p1_2) this, option, priority);
    }

    @Override
    public Set u( i0_2.a_2 option) {
        return o1_2.d((p1_2) this, option);
    }


        public static final class Builder implements ConfigBuilder<Camera2CaptureRequestOptions> {

            private final g1_2 options ;

            public Builder()
            {
                // Starts from a fresh g1_2; a() returns this same instance, so writes made through
                // a() are what build() later reads.
                options = g1_2.G();

            }

            @Override
            public f1_2 a()
            {
                return options;
            }

            public Camera2CaptureRequestOptions build()
            {
                return new Camera2CaptureRequestOptions( k1_2.E( options ) );
            }
            public static Builder fromConfig( i0_2 config) {
                Builder builder = new Builder();
                // Calls o with the prefix and a matcher that copies each visited option into the
                // new builder.
                config.o("camera2.captureRequest.option.", option -> copyOption( builder, config, option));
                return builder;
            }

            private static boolean copyOption(Builder builder,  i0_2 config,  i0_2.a_2 key) {
                // Copies the key together with the priority from e() and the value from a(), so
                // the builder keeps the source's priority and not just the value.
                builder.a().n( key, config.e( key), config.a( key));
                return true;
            }

        }

}
