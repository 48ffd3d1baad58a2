/*
 * Subclass of RxSubscription with no members of its own.
 */
package com.zaltemex.work.mvp.presenter;

import com.rensarix.net.base.RxSubscription;

public class Test extends RxSubscription  {
}
