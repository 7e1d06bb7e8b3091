// Stand-in for B4A's anywheresoftware.b4a.AbsObjectWrapper: a wrapper that holds one object.
package anywheresoftware.b4a;

public abstract class AbsObjectWrapper<T> {
	private Object object;

	public T getObject() {
		return (T) object;
	}

	public void setObject(T o) {
		object = o;
	}

	public boolean IsInitialized() {
		return object != null;
	}

	public static <W extends AbsObjectWrapper> W ConvertToWrapper(W wrapper, Object o) {
		wrapper.setObject(o);
		return wrapper;
	}
}
