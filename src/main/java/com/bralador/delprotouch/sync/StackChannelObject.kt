package com.bralador.delprotouch.sync

import kotlinx.coroutines.channels.SendChannel

/*
    This class holds an operation to perform on the stack, its element and an optional channel for the reply.
*/

class StackChannelObject(val stackOperation: StackOperation, val actorObject: ActorObject? = null, val response:SendChannel<ActorObject?>? = null)
