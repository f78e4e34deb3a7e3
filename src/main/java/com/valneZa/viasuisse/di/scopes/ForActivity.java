/*
 * Dagger scope annotation for activity-lifetime bindings, retained at runtime and documented.
 */
package com.valneZa.viasuisse.di.scopes;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface ForActivity {
}
