/*
 * Groups a collection of ContentBase items by the selector each returns, and also keeps a list of
 * all items in the collection's iteration order.
 */
package crypto;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ContentGrouping
{
    private List items;
    private final Map groups;


    public ContentGrouping(Collection collection)
    {
        groups = new HashMap();

        for (Iterator iterator = collection.iterator(); iterator.hasNext();)
        {
            // Each element is cast to ContentBase, so any other element type throws
            // ClassCastException.
            ContentBase contentbase = (ContentBase)iterator.next();
            CertSelectorBase certselectorbase = contentbase.getSelector();
            // Selectors act as HashMap keys, so items whose selectors are equal by equals and
            // hashCode share one list.
            List list = (ArrayList)groups.get(certselectorbase);
            if (list == null)
            {
                list = new ArrayList(1);
                groups.put(certselectorbase, list);
            }
            list.add(contentbase);
        }

        items = new ArrayList(collection);
    }

    public Collection getItems()
    {
        // Returns a fresh copy, so changes to the result leave the stored list untouched.
        return new ArrayList(items);
    }
}
