// Stand-in for B4A's anywheresoftware.b4a.objects.collections.Map: keys and values in the order they were put
// (a LinkedHashMap).
package anywheresoftware.b4a.objects.collections;

import java.util.Iterator;
import java.util.LinkedHashMap;

import anywheresoftware.b4a.AbsObjectWrapper;

public class Map extends AbsObjectWrapper<LinkedHashMap<Object, Object>> {
	public void Initialize() {
		setObject(new LinkedHashMap<Object, Object>());
	}

	public Object Put(Object key, Object value) {
		return getObject().put(key, value);
	}

	/** The value of the key, or null. */
	public Object Get(Object key) {
		return getObject().get(key);
	}

	public int getSize() {
		return getObject().size();
	}

	/** The key at the given position, in the order of insertion. */
	public Object GetKeyAt(int index) {
		Iterator<Object> it = getObject().keySet().iterator();
		for (int i = 0; i < index; i++)
			it.next();
		return it.next();
	}
}
