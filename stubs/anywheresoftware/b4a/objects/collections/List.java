// Stand-in for B4A's anywheresoftware.b4a.objects.collections.List: a list of objects (a java.util.List).
package anywheresoftware.b4a.objects.collections;

import java.util.ArrayList;

import anywheresoftware.b4a.AbsObjectWrapper;

public class List extends AbsObjectWrapper<java.util.List<Object>> {
	public void Initialize() {
		setObject(new ArrayList<Object>());
	}

	/** Initializes the list with the items of the given one (e.g. from ArrayToList). */
	public void Initialize2(java.util.List<?> items) {
		setObject(new ArrayList<Object>(items));
	}

	public void Add(Object item) {
		getObject().add(item);
	}

	public Object Get(int index) {
		return getObject().get(index);
	}

	public int getSize() {
		return getObject().size();
	}

	public void Clear() {
		getObject().clear();
	}
}
