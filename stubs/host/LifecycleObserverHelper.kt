// Stand-in for the monetisation library's banner lifecycle observer: loads and shows no ad.
package host

import androidx.lifecycle.DefaultLifecycleObserver

class LifecycleObserverHelper(val host: ActivityHost) : DefaultLifecycleObserver
