package e.a.a.a;

import android.content.Context;

import e.a.a.a.p.b.s;

import java.io.File;

public abstract class l<Result> implements Comparable {
  public f_2 b;
  public Context d;
  public i_2<Result> e_4;
  public s f;
  /**
   * Each kit owns one task, built with this kit during construction.
   */
  public k<Result> c_4 = new k<>(this);
  /**
   * Read once per instance. A null value means no declared dependencies.
   */
  public final e.a.a.a.p.c.e_2 g = getClass().getAnnotation(e.a.a.a.p.c.e_2.class);

  // kits sort after the kits they depend on, and annotated kits after the others
  @Override
  public int compareTo(Object o) {
    // Returns 1 when this kit depends on another, so dependents sort after what they need.
    l another = (l) o;
    if (this.a(another)) {
      return 1;
    } else if (another.a(this)) {
      return -1;
    } else if (h() && !another.h()) {
      return 1;
    } else if (!h() && another.h()) {
      return -1;
    } else {
      return 0;
    }
  }

  public final void i() {
    c_4.a(b.c, (Void) null);
  }

  public void a(Context context, f_2 b, i_2<Result> e_4, s idManager) {
    this.b = b;
    this.d = new g_2(context, this.e(), this.f());
    this.e_4 = e_4;
    this.f = idManager;
  }

  /**
   * True only when annotated and one listed class is a supertype of the other kit's class.
   */
  public boolean a(l dependency) {
    if (h()) {
      for (Class cls : g.value()) {
        if (cls.isAssignableFrom(dependency.getClass())) {
          return true;
        }
      }
    }

    return false;
  }

  public abstract Result d();

  public abstract String e();

  /**
   * With e() returning "X" and '/' as the separator, this gives ".Fabric/X".
   */
  public String f() { return ".Fabric" + File.separator + this.e(); }

  public abstract String g();

  public boolean h() {
    return g != null;
  }

  public void j() {}

  public void k() {}

  /**
   * Returning false makes the task cancel itself before running.
   */
  public boolean l() { return true; }
}
