/*
 * Either makes a parameterless call on a uj or runs one refresh pass over a stored installation
 * entry. The pass reads the entry under a static in-process lock plus a process lock, then
 * registers it or refreshes its token with no lock held. It writes the result back under the same
 * two locks. Afterwards it notifies id-change listeners, caches a registered id and reports
 * success or failure through the manager.
 */
package app.callbacks;

import android.text.TextUtils;

import core.App;

import idchange.IdChangeListener;

import installations.InstallationException;
import installations.InstallationManager;
import installations.ProcessLock;

import java.io.IOException;
import java.util.HashSet;

import persistence.InstallationEntry;
import persistence.InstallationStore;

import yads.uj;

public final class InstallationRegistrar implements Runnable {
    public final int type;
    public final Object target;

    public InstallationRegistrar(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 0:
                ((uj) this.target).b();
                return;
            default: {
                InstallationManager manager = (InstallationManager) this.target;
                // getClass() null-checks the target before any lock is taken.
                manager.getClass();
                Object lock = InstallationManager.LOCK;
                InstallationEntry entry;
                // The read holds the static LOCK and a ProcessLock so that no other thread or
                // process sharing them can write the store mid-read. ensureActive is called before
                // the process lock is acquired for the app context.
                synchronized (lock) {
                    App app = manager.app;
                    app.ensureActive();
                    ProcessLock processLock = ProcessLock.acquire(app.context);
                    try {
                        entry = manager.store.read();
                    } finally {
                        // acquire may return null, in which case only the in-process LOCK guards
                        // the read. release sits in finally so that a failing read still frees the
                        // process lock.
                        if (processLock != null) {
                            processLock.release();
                        }
                    }
                }
                InstallationEntry updated;
                // register and refreshToken run with neither lock held, so other readers and
                // writers of the store are not blocked while they run.
                try {
                    // Entries in REGISTER_ERROR or UNREGISTERED state are registered afresh. All
                    // other entries get a token refresh only when the validator reports one is
                    // needed; otherwise the pass ends with nothing written or notified.
                    if (entry.getStatus() != InstallationStore.Status.REGISTER_ERROR
                            && entry.getStatus() != InstallationStore.Status.UNREGISTERED) {
                        if (!manager.validator.needsRefresh(entry)) {
                            return;
                        }
                        updated = manager.refreshToken(entry);
                    } else {
                        updated = manager.register(entry);
                    }
                } catch (InstallationException e) {
                    // A failed register or refresh is reported to the manager, and nothing is
                    // persisted.
                    manager.notifyFailure(e);
                    return;
                }
                // The write takes the locks in the same order as the read: static LOCK first, then
                // the process lock, released in finally.
                synchronized (lock) {
                    App app = manager.app;
                    app.ensureActive();
                    ProcessLock processLock = ProcessLock.acquire(app.context);
                    try {
                        manager.store.write(updated);
                    } finally {
                        if (processLock != null) {
                            processLock.release();
                        }
                    }
                }
                // Listeners are called under the manager's monitor. This happens only when at
                // least one is registered and the id differs between the entry read and the
                // updated one; TextUtils.equals treats two nulls as equal.
                synchronized (manager) {
                    if (manager.idListeners.size() != 0 && !TextUtils.equals(entry.id, updated.id)) {
                        for (IdChangeListener listener : (HashSet<IdChangeListener>) manager.idListeners) {
                            listener.onIdChanged();
                        }
                    }
                }
                // Only a REGISTERED result updates the cached id, and it is also written under the
                // manager monitor.
                if (updated.getStatus() == InstallationStore.Status.REGISTERED) {
                    String id = updated.id;
                    synchronized (manager) {
                        manager.cachedId = id;
                    }
                }
                // A REGISTER_ERROR outcome becomes a BAD_CONFIG failure. NOT_GENERATED or
                // ATTEMPT_MIGRATION is reported as an IOException, and any other status counts as
                // success and passes the updated entry on.
                if (updated.getStatus() == InstallationStore.Status.REGISTER_ERROR) {
                    InstallationException.Status failureStatus = InstallationException.Status.BAD_CONFIG;
                    manager.notifyFailure(new InstallationException(failureStatus));
                } else {
                    InstallationStore.Status notGenerated = InstallationStore.Status.NOT_GENERATED;
                    InstallationStore.Status status = updated.status;
                    if (status != notGenerated && status != InstallationStore.Status.ATTEMPT_MIGRATION) {
                        manager.notifySuccess(updated);
                    } else {
                        manager.notifyFailure(new IOException("Installation ID could not be validated with the Firebase servers (maybe it was deleted). Firebase Installations will need to create a new Installation ID and auth token. Please retry your last request."));
                    }
                }
                return;
            }
        }
    }
}
