package com.aldelix.isagredo.hemavlayers.presentation.di.scope;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

/**
 * A scoping annotation to permit dependencies available throughout the
 * clean architecture use cases layer.
 */
@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface UseCase {
}
