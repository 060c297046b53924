/*
 * Kit keeps what injectParameters hands it, and initialize() runs its InitializationTask:
 * onPreExecute() on the caller, then doInBackground() on the Fabric executor unless that step
 * cancelled the task. The DependsOn annotation, read once when the kit is built, drives compareTo
 * ordering. injectParameters must come before initialize(), which reads fabric.
 */
package io.fabric.sdk.android;

import android.content.Context;

import io.fabric.sdk.android.services.common.IdManager;
import io.fabric.sdk.android.services.concurrency.DependsOn;

import java.io.File;

public abstract class Kit<Result> implements Comparable {
  public Fabric fabric;
  public Context context;
  public InitializationCallback<Result> initializationCallback;
  public IdManager idManager;
  public InitializationTask<Result> initializationTask = new InitializationTask<>(this);
  public final DependsOn dependsOnAnnotation = getClass().getAnnotation(DependsOn.class);

  // kits sort after the kits they depend on, and annotated kits after the others
  @Override
  public int compareTo(Object o) {
    Kit another = (Kit) o;
    if (this.containsAnnotatedDependency(another)) {
      return 1;
    } else if (another.containsAnnotatedDependency(this)) {
      return -1;
    } else if (hasAnnotatedDependency() && !another.hasAnnotatedDependency()) {
      return 1;
    } else if (!hasAnnotatedDependency() && another.hasAnnotatedDependency()) {
      return -1;
    } else {
      return 0;
    }
  }

  public final void initialize() {
    // A null fabric, before injectParameters, makes this throw NullPointerException.
    initializationTask.executeOnExecutor(fabric.getExecutorService(), (Void) null);
  }

  public void injectParameters(Context context, Fabric fabric,
      InitializationCallback<Result> initializationCallback, IdManager idManager) {
    this.fabric = fabric;
    // The wrapped context carries this kit's identifier and path (".Fabric/X" for identifier X
    // with '/' as separator), so subclasses must answer getIdentifier() by now.
    this.context = new FabricContext(context, this.getIdentifier(), this.getPath());
    this.initializationCallback = initializationCallback;
    this.idManager = idManager;
  }

  public boolean containsAnnotatedDependency(Kit dependency) {
    if (hasAnnotatedDependency()) {
      for (Class cls : dependsOnAnnotation.value()) {
        // isAssignableFrom also matches subclasses, so listing a base kit class counts every kit
        // extending it as a dependency.
        if (cls.isAssignableFrom(dependency.getClass())) {
          return true;
        }
      }
    }

    return false;
  }

  public abstract Result doInBackground();

  public abstract String getIdentifier();

  /**
   * With getIdentifier() returning "X" and '/' as the separator, this gives ".Fabric/X".
   */
  public String getPath() { return ".Fabric" + File.separator + this.getIdentifier(); }

  public abstract String getVersion();

  public boolean hasAnnotatedDependency() {
    return dependsOnAnnotation != null;
  }

  public void j() {}

  public void k() {}

  public boolean onPreExecute() { return true; }
}
