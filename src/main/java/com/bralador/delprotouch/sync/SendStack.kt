package com.bralador.delprotouch.sync

import com.bralador.delprotouch.util.Preferences

class SendStack {
    val items: MutableList<ActorObject> = mutableListOf()

    init {
        val newEventStack = Preferences.getNewEventStack()
        if (newEventStack != null) {
            // Null entries in the stored stack are skipped, so they never become items.
            val filterNotNull = newEventStack.filterNotNull()
            filterNotNull.forEach {
                val element = gson.fromJson(it, ActorObject::class.java)
                items.add(element)
            }
        }
    }

    /**
     * Insert the specified element at the end of this list and save the stack.
     *
     * @param element the element to add.
     */
    fun push(element: ActorObject) {
        items.add(element)
        saveCurrentStack()
    }

    /**
     * Removes the matching element from the list and saves the stack.
     *
     * @return the removed element or `null` if no element matches
     */
    fun pop(element: ActorObject): ActorObject? {
        val peekElement = findElement(element)
        if (peekElement != null) {
            items.remove(peekElement)
            saveCurrentStack()
            return peekElement
        }
        return null
    }

    /**
     * @return the matching element or `null` if no element matches
     */
    fun get(element: ActorObject): ActorObject? {
        return findElement(element)
    }

    /**
     * @return the first element or `null` if the list is empty
     */
    fun peek(): ActorObject? {
        // Push appends to the end, so this is the oldest remaining element.
        return items.firstOrNull()
    }

    fun replaceElement(element: ActorObject) {
        val findElement = findElement(element) ?: return
        val indexOfElement = items.indexOf(findElement)
        items.remove(findElement)
        items.add(indexOfElement, element)
        saveCurrentStack()
    }

    fun removeElement(element: ActorObject): Boolean {
        var isRemoved = false
        val foundTimeStamp = findElement(element)
        if (foundTimeStamp != null) {
            isRemoved = items.remove(foundTimeStamp)
            saveCurrentStack()
        }
        return isRemoved
    }

    /**
     * @return the first element with the same update flag and request object key,
     * or `null` if there is none
     */
    private fun findElement(element: ActorObject): ActorObject? {
        // Elements match when both update and requestObjectKey are equal, not by identity, and the
        // earliest match wins.
        return items.firstOrNull {
            element.update == it.update && element.requestObjectKey == it.requestObjectKey
        }
    }

    private fun saveCurrentStack() {
        // The stack is stored as a set, so elements with identical JSON are saved only once.
        val set = mutableSetOf<String>()
        for (i in items)
            set.add(gson.toJson(i))
        Preferences.setNewEventStack(set)
    }
}
