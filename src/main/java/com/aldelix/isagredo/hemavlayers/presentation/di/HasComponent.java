/*
 * Lets an object hand out the component it holds, typed as C.
 */
package com.aldelix.isagredo.hemavlayers.presentation.di;

public interface HasComponent<C> {
    C getComponent();
}
