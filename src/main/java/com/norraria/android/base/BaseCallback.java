/*
 * Abstract Refreshable with no members of its own; subclasses supply refresh.
 */
package com.norraria.android.base;

import com.norraria.android.callback.Refreshable;

public abstract class BaseCallback implements Refreshable {
}
