/*
 * Marker interface with no members; types opt in by implementing it.
 */
package com.aldelix.isagredo.hemavlayers.domain.interactor;

public interface UseCaseError {
}
