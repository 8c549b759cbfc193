package com.valmefen.library.noticenter.util

/**
 * The arg from the first call builds the instance, and args from later calls are ignored.
 */
open class SingletonHolder<out T: Any, in A>(creator: (A) -> T) {
    private var creator: ((A) -> T)? = creator
    @Volatile private var instance: T? = null

    open fun getInstance(arg: A): T { // getInstance() 함수는 매개변수에 A타입의 변수 arg를 받아 T타입의 반환값을 가진다
        val i = instance // getInstance() 함수를 처음 호출하여 인스턴스가 생성되기 전까지는 인스턴스가 null값이다
        if (i != null) { // 이미 생성된 인스턴스가 있으면 바로 반환한다
            return i
        }

        // The lock is taken only before creation, so concurrent first calls run creator once.
        return synchronized(this) {
            val i2 = instance // 이중확인
            if (i2 != null) {
                i2
            } else {
                val created = creator!!(arg)
                instance = created
                creator = null // 생성이 끝났으므로 생성자 함수는 해제한다
                created
            }
        }
    }
}
